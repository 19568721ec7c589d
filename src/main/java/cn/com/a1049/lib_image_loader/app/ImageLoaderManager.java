/*
 * Loads an image from a url into an ImageView through Glide, bound to the view's context so the
 * request follows that context's lifecycle.
 */
package cn.com.a1049.lib_image_loader.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide.
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void commonDisplayImageForView(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
