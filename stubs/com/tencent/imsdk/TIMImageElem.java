// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): an image element. Nothing
// is uploaded: the image is the local file it was sent from.
package com.tencent.imsdk;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> images = new ArrayList<>();
        if (path != null) {
            // The SDK lists the uploaded sizes with server URLs; this stub gives one file URI.
            images.add(new TIMImage(Uri.fromFile(new File(path)).toString()));
        }
        return images;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
