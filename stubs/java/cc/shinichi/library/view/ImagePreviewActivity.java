// Stand-in for BigImageViewPager's preview screen (cc.shinichi.library is not served): the
// images full screen, one page each, with the close and download buttons that ImagePreview asks for.
package cc.shinichi.library.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class ImagePreviewActivity extends AppCompatActivity {
    private List<String> images;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        images = preview.getImages();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(preview.getIndex());
        root.addView(viewPager);
        if (preview.isShowCloseButton()) {
            addButton(root, "关闭", Gravity.TOP | Gravity.START, v -> finish());
        }
        if (preview.isShowDownButton()) {
            addButton(root, "下载", Gravity.BOTTOM | Gravity.END, v -> download(images.get(viewPager.getCurrentItem())));
        }
        setContentView(root);
    }

    private void addButton(FrameLayout root, String text, int gravity, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /**
     * Copies the picture into the device's Pictures folder.
     */
    private void download(String image) {
        new Thread(() -> {
            String message;
            String asset = "file:///android_asset/";
            try (InputStream in = image.startsWith(asset) ? getAssets().open(image.substring(asset.length()))
                    : image.startsWith("http") ? new URL(image).openStream()
                    : getContentResolver().openInputStream(Uri.parse(image))) {
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                folder.mkdirs();
                String name = image.substring(image.lastIndexOf('/') + 1).replaceAll("[^\\w.]", "_");
                Files.copy(in, new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "已保存到相册";
            } catch (Exception e) {
                message = "保存失败";
            }
            String toast = message;
            runOnUiThread(() -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
