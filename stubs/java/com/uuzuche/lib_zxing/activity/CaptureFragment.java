// Stand-in for lib-zxing's com.uuzuche.lib_zxing.activity.CaptureFragment (no registry serves the
// library). The camera is a device: its frame is the image file named by the system property
// `zxing.frame`. Each time the fragment resumes it shows that frame and decodes it with zxing core:
// a code found gives onAnalyzeSuccess(frame, text), a frame without one gives onAnalyzeFailed().
// With no property set or no such file the camera sees nothing yet and nothing is reported.
// The tip under the viewfinder calls onScanTip().
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalleza.wpsc.R;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class CaptureFragment extends Fragment {
    public static final String FRAME_PROPERTY = "zxing.frame";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ImageView frameView;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zxing_capture_fragment, container, false);
        frameView = (ImageView) view.findViewById(R.id.zxing_frame);
        view.findViewById(R.id.zxing_scan_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (analyzeCallback != null) {
                    analyzeCallback.onScanTip();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    scanFrame();
                }
            }
        });
    }

    private void scanFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(path);
        String text = frame == null ? null : decode(frame);
        if (frame != null) {
            frameView.setImageBitmap(frame);
        }
        if (analyzeCallback == null) {
            return;
        }
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
