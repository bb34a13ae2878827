/*
 * Row holder for entries without covers, where the title gets up to five lines instead of three.
 * bindTitle is called after bindItem and shortens the title the same way, but at a later cut
 * point.
 */
package com.valtara.com.adapter.attentionadapter;

import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;

public class NoPicHolder extends BaseAttentionHolder {

     public  NoPicHolder(View itemView){
        super(itemView);
     }

     public void bindTitle(final String title){
         // Overrides the three-line limit set by bindItem, whose own pre-draw listener is still
         // registered on the same view.
         mItemTitle.setMaxLines(5);
         // Once laid out, cut the title after the fifth line and append a "read more" marker
         mItemTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
             @Override
             public boolean onPreDraw() {
                 mItemTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                 String readStr;
                 if (mItemTitle.getLineCount()<=4){
                     readStr="...<font color='#1C477C'>全文</font>";
                     readStr=title+readStr;
                     mItemTitle.setText(Html.fromHtml(readStr));
                 }else {
                     // index is the end of the fifth line. Example: with the fifth line ending at
                     // 120, a 140-char title shows chars 0-119, then chars 120-123, then the
                     // ellipsis and marker.
                     final int index=mItemTitle.getLayout().getLineEnd(4);
                     String l=title.substring(index,title.length());
                     readStr="...<font color='#1C477C'>全文</font>";
                     if (l.length()>4){
                         l=title.substring(index,index+4);
                         readStr=l+readStr;
                     }
                     readStr=title.substring(0,index)+readStr;
                     mItemTitle.setText(Html.fromHtml(readStr));
                 }
                 return false;
             }
         });
         mItemTitle.setText(title);
     }
}
