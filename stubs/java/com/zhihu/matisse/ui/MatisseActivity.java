// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity). It shows no grid
// of its own: it opens the system picker with the SelectionSpec settings, checks each picked item
// against the filters, copies the accepted ones to the cache (so callers get file paths) and
// returns them under the library's result extras.
package com.zhihu.matisse.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private static final int REQUEST_CODE_PICK = 0x4d41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Only mimeTypeSet, maxSelectable, filters and originalable are read here; countable,
        // mediaTypeExclusive and imageEngine, which drive Matisse's own grid, have no effect in
        // this stub.
        SelectionSpec spec = SelectionSpec.getInstance();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        List<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypeSet) {
            types.add(type.toString());
        }
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        try {
            startActivityForResult(pick, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Picks beyond maxSelectable are dropped after one toast, whereas Matisse's grid stops
            // the user from selecting them in the first place.
            if (uris.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
                break;
            }
            Item item = Item.valueOf(getContentResolver(), uri);
            IncapableCause cause = check(spec, item);
            if (cause != null) {
                // A DIALOG cause is shown as a toast here too; Matisse shows it in a dialog and
                // uses a toast only for TOAST.
                if (cause.getForm() != IncapableCause.NONE) {
                    Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                }
                continue;
            }
            String path = copyToCache(item);
            if (path != null) {
                uris.add(uri);
                paths.add(path);
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
            // Carries the originalable setting itself, whereas Matisse returns whether the user
            // switched its original checkbox on.
            result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, spec.originalable);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private IncapableCause check(SelectionSpec spec, Item item) {
        boolean typeOk = false;
        for (MimeType type : spec.mimeTypeSet) {
            if (type.checkType(getContentResolver(), item.getContentUri())) {
                typeOk = true;
                break;
            }
        }
        if (!typeOk) {
            return new IncapableCause("不支持的文件类型");
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    private String copyToCache(Item item) {
        File folder = new File(getCacheDir(), "matisse");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String extension = item.mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(item.mimeType);
        File file = new File(folder, System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(item.getContentUri());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
