/*
 * Loads a remote image into an ImageView with RxJava. The download and decode run on the io
 * scheduler, the result is delivered on the Android main thread, and any failure is logged.
 */
package common.base.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import common.kit.util.LogUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Reads the image at the url off the main thread and shows it; an image that can't be read
     * leaves the view as it is.
     */
    public void loadAvatar(final ImageView imageView, final String url) {
        // The returned Disposable is not kept, so the request runs until it succeeds or fails.
        Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it can't decode; Single.fromCallable then
                    // signals a NullPointerException to the error consumer, so the view is left
                    // untouched.
                    return BitmapFactory.decodeStream(in);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        imageView.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network, URL and decode failures all end here.
                        LogUtil.d("image " + url + " " + throwable);
                    }
                });
    }
}
