/*
 * Turns a link into a 400 by 400 QR code bitmap with ZXing and puts it in an image view; an
 * encoding failure is only logged and leaves the view as it was.
 */
package common.app.main.feature.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import common.kit.util.LogUtil;

public class QrCodeHelper {
    /**
     * The single static Companion, so callers write QrCodeHelper.Companion.showQrCode(...).
     */
    public static final Companion Companion = new Companion();

    private static final int SIZE = 400;

    public static class Companion {

        /**
         * Encodes the link as a QR code and shows it in the image view.
         */
        public void showQrCode(Context context, String link, ImageView imageView) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, SIZE, SIZE);
                int[] pixels = new int[SIZE * SIZE];
                for (int y = 0; y < SIZE; y++) {
                    for (int x = 0; x < SIZE; x++) {
                        // get takes column then row, while pixels is row-major, so pixel (x, y)
                        // sits at y * SIZE + x; for example, (3, 2) is at 803.
                        pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
                // A stride of SIZE matches the row length used to fill pixels.
                bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
                imageView.setImageBitmap(bitmap);
            } catch (WriterException e) {
                LogUtil.d("qr code " + e.getMessage());
            }
        }
    }
}
