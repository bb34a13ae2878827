/*
 * Tells a GridLayoutManager how many columns each adapter position spans, so that section headers
 * and footers reported by a SectionedAdapter2 fill a whole row while ordinary items take one
 * column.
 */
package com.valtara.com.adapter.sectionedadapter;

import android.support.v7.widget.GridLayoutManager;

/*为GridLayoutManager提供相应的辅助类 ，主要作用是让分区的头和尾占满一行
* */
public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    protected SectionedAdapter2<?, ?, ?> sectionAdapter = null;
    protected GridLayoutManager layoutManager = null;

    //@param sectionAdapter SectionedAdapter2
    // @param layoutManager  GridLayoutManager
    public SectionSpanSizeLookup(SectionedAdapter2<?, ?, ?> sectionAdapter, GridLayoutManager layoutManager) {
        this.sectionAdapter = sectionAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        // With a span count of 3, a header or footer position gets 3 and each item gets 1, so
        // items fill rows of three.
        return (sectionAdapter.isHeader(i) || sectionAdapter.isFooter(i)) ?
                // 头或尾直接返回layoutManager Span数量
                layoutManager.getSpanCount() :
                // 其他项占一个Span
                1;
    }
}
