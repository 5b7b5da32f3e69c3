/*
 * Offers six integrity-level choices, 0 to 5, as rows that each carry a check mark, with at most
 * one mark visible. setData, called before the dialog is created, picks the row checked at start.
 * Tapping a row moves the check, reports that row's label string to the listener if one is set,
 * and closes the dialog. Tapping the info area closes it without a choice. The context must be an
 * Activity because the window sizing casts it.
 */
package com.valvator.hht.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonDialogChooseIntegrityLevelBinding;
import com.valvator.hht.util.CommonUtil;

public class CommonChooseIntegrityLevelDialog extends BaseDialog {
    private CommonDialogChooseIntegrityLevelBinding binding;
    /**
     * Defaults to level 0, so a dialog shown without setData checks the first row.
     */
    private String initValue = "0";
    private ClickListenerInterface clickListenerInterface;

    public CommonChooseIntegrityLevelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_dialog_choose_integrity_level, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = CommonUtil.getScreenWidthHeight((Activity) context);
        lp.width = point.x;
        lp.height = point.y;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.common_anim_style);



        // Digits are tested with contains from 0 upward, and the first hit wins. A label passed
        // back such as "诚信等级≥ 3 级" checks row 3, while a string holding several digits, like "10",
        // checks row 0. With no digit from 0 to 5, every check mark keeps its layout visibility.
        if (initValue.contains("0")) {
            initSelectView();
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else if (initValue.contains("1")) {
            initSelectView();
            binding.ivSelect1.setVisibility(View.VISIBLE);
        } else if (initValue.contains("2")) {
            initSelectView();
            binding.ivSelect2.setVisibility(View.VISIBLE);
        } else if (initValue.contains("3")) {
            initSelectView();
            binding.ivSelect3.setVisibility(View.VISIBLE);
        } else if (initValue.contains("4")) {
            initSelectView();
            binding.ivSelect4.setVisibility(View.VISIBLE);
        } else if (initValue.contains("5")) {
            initSelectView();
            binding.ivSelect5.setVisibility(View.VISIBLE);
        }

        // Dismisses with no callback, so the listener learns of no choice.
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.rlLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding all marks first keeps only one row checked. The label sent contains the
                // row's digit, so passing it back through setData checks the same row next time.
                initSelectView();
                binding.ivSelect.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 0 级");
                }
                dismiss();
            }
        });
        binding.rlLevel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelectView();
                binding.ivSelect1.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 1 级");
                }
                dismiss();
            }
        });
        binding.rlLevel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelectView();
                binding.ivSelect2.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 2 级");
                }
                dismiss();
            }
        });
        binding.rlLevel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelectView();
                binding.ivSelect3.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 3 级");
                }
                dismiss();
            }
        });
        binding.rlLevel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelectView();
                binding.ivSelect4.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 4 级");
                }
                dismiss();
            }
        });
        binding.rlLevel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelectView();
                binding.ivSelect5.setVisibility(View.VISIBLE);
                if (clickListenerInterface != null) {
                    clickListenerInterface.select("诚信等级≥ 5 级");
                }
                dismiss();
            }
        });
    }

    /**
     * Hides all six check marks; each caller then shows exactly one.
     */
    private void initSelectView() {
        binding.ivSelect.setVisibility(View.GONE);
        binding.ivSelect1.setVisibility(View.GONE);
        binding.ivSelect2.setVisibility(View.GONE);
        binding.ivSelect3.setVisibility(View.GONE);
        binding.ivSelect4.setVisibility(View.GONE);
        binding.ivSelect5.setVisibility(View.GONE);
    }

    /**
     * Receives the label text of the chosen level, not a number.
     */
    public interface ClickListenerInterface {
        void select(String level);
    }

    public void setOnClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Only onCreate reads this value, so it must be called before the dialog is first shown.
     */
    public void setData(String level) {
        this.initValue = level;
    }

}
