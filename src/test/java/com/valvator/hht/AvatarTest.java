/*
 * Drives the change-avatar flow end to end under Robolectric: each test logs in through the Mine
 * tab, opens the avatar screen from the settings, and feeds it album picks or camera shots.
 * Results of the activities it starts are passed back by hand. Media rows come from an in-memory
 * provider registered under the media authority, and photos are real noise JPEGs. Uploads go to
 * AppTestSupport's server replacement; the tests download the stored URL to check that the file
 * sent was smaller than the one picked, and they check the toast and waiting dialog on failure.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.activity.CommonCheckPermissionActivity;
import com.valvator.hht.activity.CommonPickerActivity;
import com.valvator.hht.activity.CommonVideoAndImgActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.MineModifyAvatarActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.activity.MineSettingActivity;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.MmtUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Native graphics really decode and encode bitmaps, and the upload-size checks depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {
    private HomeMainActivity home;

    /** The MediaStore as the device has it: one table of files, seen through the images, video and files URIs. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives a database with no file; setUp builds a new provider
         * for each test, so every test starts with no media.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns cover what addMedia writes, plus media_type, which insert fills from the
            // URI.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " media_type INTEGER, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }

        /**
         * Returns a WHERE fragment: images URIs map to media_type 1 and video URIs to 3. Any other
         * URI, such as the files URI, gets "1", which is true for every row, so it sees both
         * kinds.
         */
        private static String kind(Uri uri) {
            String path = uri.getPath();
            return path.contains("/images/") ? "media_type=1" : path.contains("/video/") ? "media_type=3" : "1";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The type comes from the URI that was inserted into, not from the file, so clip.mp4,
            // a JPEG added through the video URI, is stored as video.
            values.put("media_type", kind(uri).endsWith("3") ? 3 : 1);
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The URI's filter is ANDed with the caller's selection; the parentheses keep an OR
            // inside that selection from getting around the filter.
            return db.query("files", projection, kind(uri) + " AND (" + selection + ")", args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Order matters: reset clears the singletons before any preference is written. The agreement
     * and storage permission are set before any screen starts, since one test denies the
     * permission again. The provider is registered before the Mine tab and login screens run.
     */
    @Before
    public void setUp() {
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // create("media") registers the provider under the MediaStore authority, so the app's
        // queries on MediaStore URIs reach it.
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        home = MineLoginTest.mineTab();
        AppTestSupport.click(MineLoginTest.name(home));
        MineLoginTest.login(AppTestSupport.next(MinePhoneLoginActivity.class), "13800000002");
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** A photo as a camera writes it: a real JPEG of noise, well above Luban's 100 KB. */
    static File photo(File file) throws Exception {
        // The seeded Random(1) gives the same noise, and so the same file size, on every run;
        // noise compresses badly, which keeps the JPEG large.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) image.setRGB(x, y, random.nextInt());
        }
        // The parent may not exist yet when the path is a camera or crop output the screen named.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Taps 拍照 and gives the camera Intent the screen started for its result. */
    static Intent openCamera(MineModifyAvatarActivity screen) {
        AppTestSupport.click(screen.findViewById(R.id.btn_headpic_paizhao));
        return startedForResult(screen, MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** The file the started camera or crop is to write, as the screen named it. */
    static File outputOf(Intent start) {
        // Takes the EXTRA_OUTPUT URI's path as a file path, which fits the file: URIs these tests
        // read.
        return new File(((Uri) start.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /**
     * Adds one row for the file; the URI decides image or video, and dateAdded orders the picker's
     * newest-first grid. A file that was never written gets size 0, as empty.jpg does.
     */
    static void addMedia(Uri uri, File file, String bucket, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** The change-avatar screen as the settings open it. */
    MineModifyAvatarActivity avatarScreen() {
        // The settings screen is built without an Intent; the click on rl_avatar must start
        // MineModifyAvatarActivity, or next throws.
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.rl_avatar));
        return AppTestSupport.next(MineModifyAvatarActivity.class);
    }

    static String storedAvatar() {
        return MmtUtil.getUserData().getAvatar();
    }

    /** Waits until the Mine tab reloaded a new avatar; the preview then opens that URL. */
    static String newAvatar(MineModifyAvatarActivity screen, String old) {
        // Polls until the stored user data holds an avatar URL other than the old one, for at most
        // AppTestSupport's 10 s.
        AppTestSupport.waitUntil(() -> !old.equals(storedAvatar()));
        AppTestSupport.click(screen.findViewById(R.id.iv_headpic_img));
        // Tapping the avatar must open the preview with the stored URL as its first file. That URL
        // must lie under the server replacement's files/ path, which shows the upload reached it.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonVideoAndImgActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<MapPicMoveData> files = (List<MapPicMoveData>) preview.getSerializableExtra("MapPicMoveDatas");
        assertEquals(storedAvatar(), files.get(0).getFiles());
        assertTrue(storedAvatar().startsWith(AppTestSupport.SERVER.baseUrl() + "files/"));
        return storedAvatar();
    }

    static long uploadedSize(String url) throws Exception {
        // Downloads the stored avatar from the server replacement and counts its bytes.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }

    /** The next start for a result of this activity class or action (the queue holds every start). */
    static Intent startedForResult(Activity activity, String target) {
        // Starts that do not match are taken off the queue too, so a later call sees only the
        // starts after the one returned.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            Intent i = r.intent;
            // Implicit starts such as the camera and crop match on their action; explicit ones
            // such as the picker match on their component's class name.
            if (target.equals(i.getAction()) || i.getComponent() != null && target.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("no start of " + target);
    }

    static CommonPickerActivity picker() {
        CommonPickerActivity picker = AppTestSupport.next(CommonPickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Both the adapter count and laid-out children are needed, because the tests click cells
        // by their child index.
        AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        return picker;
    }

    static List<String> folders(CommonPickerActivity picker) {
        AppTestSupport.click(picker.findViewById(R.id.category_btn));
        // The folder list is the content of the latest popup window; each row is built through the
        // adapter and reduced to its visible texts, for example "[Camera, (1)]".
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(AppTestSupport.texts(list.getAdapter().getView(i, null, list)).toString());
        }
        return names;
    }

    @Test
    public void anAlbumPhotoIsCroppedCompressedAndUploadedAsTheAvatar() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        // Two images with dates 1 and 2, and a video with date 3; the image picker must show only
        // the two images.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo(new File(dir, "old.jpg")), "Download", 1);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo(new File(dir, "tree.jpg")), "Camera", 2);
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, photo(new File(dir, "clip.mp4")), "Camera", 3);
        // a crop screen the system offers
        ComponentName crop = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        IntentFilter cropFilter = new IntentFilter("com.android.camera.action.CROP");
        cropFilter.addDataType("image/*");
        cropFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(crop, cropFilter);

        MineModifyAvatarActivity screen = avatarScreen();
        String old = storedAvatar();
        AppTestSupport.click(screen.findViewById(R.id.btn_headpic_xiangce));
        CommonPickerActivity picker = picker();
        assertEquals("选择图片", ((TextView) picker.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(List.of("[全部图片, (2)]", "[Camera, (1)]", "[Download, (1)]"), folders(picker));
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The first cell is the newest image, tree.jpg with date 2, which the crop's data URI
        // confirms below.
        AppTestSupport.click(grid.getChildAt(0));
        TextView done = picker.findViewById(R.id.done);
        assertEquals("完成(1/1)", done.getText().toString());
        AppTestSupport.click(done);
        Intent pickerStart = startedForResult(screen, CommonPickerActivity.class.getName());
        shadowOf(screen).receiveResult(pickerStart, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The earlier call already took the picker start off the queue, so this search begins
        // after it.
        Intent cropStart = startedForResult(screen, "com.android.camera.action.CROP");
        assertEquals(Uri.fromFile(new File(dir, "tree.jpg")), cropStart.getData());
        // The crop output is written as a crop screen would write it, then RESULT_OK is sent with
        // no data, so the screen must read the file it named itself.
        File cropped = photo(outputOf(cropStart));
        shadowOf(screen).receiveResult(cropStart, Activity.RESULT_OK, null);

        String avatar = newAvatar(screen, old);
        // The upload must be smaller than the cropped file, which shows it was compressed before
        // it was sent.
        assertTrue(uploadedSize(avatar) < cropped.length());
        // Luban wrote its result into the app's own cache
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getCacheDir(), "mmtthumbnail").list().length);
        // the settings open the change-avatar screen again on the new avatar
        assertEquals(avatar, avatarScreen().getIntent().getStringExtra("avatar"));
    }

    @Test
    public void theAlbumAsksForTheStoragePermissionFirst() {
        // With storage denied, the album button must start the permission screen, or next throws.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineModifyAvatarActivity screen = avatarScreen();
        AppTestSupport.click(screen.findViewById(R.id.btn_headpic_xiangce));
        AppTestSupport.next(CommonCheckPermissionActivity.class);
    }

    @Test
    public void aCameraPhotoIsUploadedAsTheAvatar() throws Exception {
        MineModifyAvatarActivity screen = avatarScreen();
        String old = storedAvatar();
        Intent camera = openCamera(screen);
        // The shot is written to the exact path the screen put in EXTRA_OUTPUT.
        File shot = photo(outputOf(camera));
        // no crop screen on this device: the photo is uploaded as it is
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(uploadedSize(newAvatar(screen, old)) < shot.length());
    }

    @Test
    public void aShotThatIsNoPictureOrAnUploadTheServerRefusesEndsWithItsMessage() throws Exception {
        MineModifyAvatarActivity screen = avatarScreen();
        String old = storedAvatar();
        Intent camera = openCamera(screen);
        File shot = outputOf(camera);
        shot.getParentFile().mkdirs();
        // a shot cut short: 200 KB with no picture in it, so no file goes up
        Files.write(shot.toPath(), new byte[200 * 1024]);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the message, the waiting dialog must be closed and the stored avatar unchanged.
        assertFalse(AppTestSupport.dialog(CommonWaitingDialog.class).isShowing());
        assertEquals(old, storedAvatar());

        camera = openCamera(screen);
        photo(outputOf(camera));
        // Every request now gets a 413 with a JSON message, as a gateway in front of the API
        // server may send; the screen must show that message.
        HttpServer gateway = AppTestSupport.answering(413, "application/json", "{\"status\":413,\"message\":\"文件过大\"}");
        try {
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
            AppTestSupport.waitUntil(() -> "文件过大".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The gateway is stopped even if the wait fails; the next reset points the app back at
            // the server replacement.
            gateway.stop(0);
        }
        assertFalse(AppTestSupport.dialog(CommonWaitingDialog.class).isShowing());
    }

    @Test
    public void thePickerGivesVideoAndMixedFolders() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo(new File(dir, "tree.jpg")), "Camera", 1);
        // empty.jpg is never written, so its row has size 0; Camera's count of 1 shows that the
        // picker leaves it out.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(dir, "empty.jpg"), "Camera", 2);
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, photo(new File(dir, "clip.mp4")), "Video", 3);
        MineModifyAvatarActivity host = avatarScreen();

        // With 7 the picker must show the video title and only the video; with 8 it lists both
        // kinds together.
        CommonPickerActivity.show(host, 7, 9, 0, 102);
        CommonPickerActivity videos = picker();
        assertEquals("选择视频", ((TextView) videos.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(List.of("[全部视频, (1)]", "[Video, (1)]"), folders(videos));

        CommonPickerActivity.show(host, 8, 9, 0, 101);
        CommonPickerActivity mixed = picker();
        assertEquals(List.of("[图片和视频, (2)]", "[Video, (1)]", "[Camera, (1)]"), folders(mixed));
        RecyclerView grid = mixed.findViewById(R.id.recycler_view);
        // newest first: the video, marked as one
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tv_video).getVisibility());
        AppTestSupport.click(grid.getChildAt(0));
        AppTestSupport.click(grid.getChildAt(1));
        // The number after the slash matches the 9 passed to show, while the two taps count as 2.
        assertEquals("完成(2/9)", ((TextView) mixed.findViewById(R.id.done)).getText().toString());
    }
}
