/*
 * Shows a list of strings, passed in the "data" argument, as a dialog pinned to the bottom of the
 * screen, and reports the chosen string to one OnDismissListener before closing. onCreateView
 * styles the window, copies the argument list into the data list that MyAdapter reads, and wires
 * the item and cancel click handlers. onStart then sizes the window to 95% of the screen width.
 * The dialog cannot be cancelled by the system, so only the two handlers close it, and each does
 * so only after setOndismissListener has supplied a listener.
 */
package com.valvator.hht.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvator.hht.R;

import java.util.ArrayList;

public class CommonSpecificationDialogFragment extends DialogFragment {
    private ListView mListView;
    private MyAdapter mAdapter;
    /**
     * Backing list for MyAdapter; it is filled only from the arguments in onCreateView, so it
     * stays empty when the "data" key is absent.
     */
    private ArrayList<String> data = new ArrayList<>();
    private TextView tv_cancel;
    private OnDismissListener listener;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, back presses and outside touches leave the dialog open; the click
        // handlers below are the only ways out.
        getDialog().setCancelable(false);
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);

        View view = inflater.inflate(R.layout.common_dialog_specification_window, null);
        // Requires an arguments Bundle to have been set; a missing "data" key yields null and the
        // current list is kept.
        ArrayList<String> tempdata = getArguments().getStringArrayList("data");
        if (tempdata != null) {
            // Clearing first keeps entries from being duplicated when the view is created again
            // for the same fragment.
            data.clear();
            data.addAll(tempdata);
        }

        tv_cancel = view.findViewById(R.id.tv_cancel);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null) {
                    // The ListView position indexes the same data list that getItem reads, so the
                    // clicked row maps straight to its string.
                    String item = (String) mAdapter.getItem(position);
                    // Dismissal sits inside this check, so with no listener a tap does nothing and
                    // the non-cancelable dialog stays up.
                    if (listener != null) {
                        listener.onDismiss(item);
                        dismiss();
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel reports an empty string in place of a chosen item.
                    listener.onDismiss("");
                    dismiss();
                }
            }
        });
        return view;
    }

    public void setOndismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    /**
     * 展示dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state, where commit would throw an IllegalStateException.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 1080 px wide gives (int)(1080 * 0.95) = 1026 px, with the height
            // wrapping the list.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reads the outer data list directly, so it always shows the current contents of that list.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates and caches the holder only when no recycled row is offered; recycled rows
            // reuse the holder stored in their tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.common_specification_item, null);
                vh.tvName = convertView.findViewById(R.id.tv_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tvName.setText(getItem(position).toString());
            return convertView;
        }

    }

    private class ViewHolder {
        private TextView tvName;
    }

    public interface OnDismissListener {
        void onDismiss(String name);
    }
}
