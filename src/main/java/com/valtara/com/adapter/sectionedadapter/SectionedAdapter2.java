/*
 * Maps flat RecyclerView positions onto sections, each laid out as one header, then its items,
 * then an optional footer. refresh computes the total, allocates four parallel arrays of that size
 * and fills in, for every position, its section, its index inside the section and whether it is a
 * header or a footer. The RecyclerView callbacks read those arrays to choose a view type, a create
 * method and a bind method, all supplied by subclasses. A registered observer reruns refresh after
 * any notify call, and onAttachedToRecyclerView runs it once on attach.
 */
package com.valtara.com.adapter.sectionedadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/*SectionedAdapter2是一个类似于原来BaseAdapter那样的RecyclerView.Adapter类，增加了对分区的支持。
为了兼容用RecyclerView，为每个分区的头和尾增加了一个附加位置。
* */
public abstract class SectionedAdapter2<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * After refresh, all four arrays have length itemCount. Header and footer positions store item
     * index 0.
     */
    private int[] sectionIndexes = null; //标识项所属分区
    private int[] itemIndexes = null;  //标识项在当前分区中的索引
    private boolean[] headerFlags = null; //标识该项是否为头
    private boolean[] footerFlags = null;  //标识该项是否为尾
    private int itemCount = 0;  //项总数
// 注册一个观察者，监听该适配器注册到的视图的数据集更改
    public SectionedAdapter2() {
        // Registering here means that every notify call on this adapter reruns refresh.
        registerAdapterDataObserver(new SectionObserver());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the tables on attach so that getItemCount is correct for the first layout; before
        // any refresh it returns 0.
        refresh();
    }

    //获取条目总数
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Order matters: the count sizes the arrays, and the arrays must exist before fillIndexes
     * writes into them.
     */
    private void refresh() {
        itemCount = computeCount(); //计算项总数
        allocateIndexes(itemCount);//申请用到的array的空间
        fillIndexes();  //填入索引
    }

    //逐个计算出每个分区的项数加起来
    private int computeCount() {
        int result = 0;
        final int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            // For example, two sections with 3 and 2 items and no footers give (3+1)+(2+1) = 7
            // positions. A section with 0 items still takes one header position.
            result += getSectionItemCount(i) +
                    1 +  //add header
                    (hasFooter(i) ? 1 : 0); //add footer
        }
        return result;
    }
//填写数据 头信息true
    private void fillIndexes() {
        final int sectionCount = getSectionCount();
        int position = 0;
        for (int i = 0; i < sectionCount; i++) {
            recordPosition(position, true, false, i, 0);
            position++; //add header
            // getSectionItemCount is called again on every pass, so it must return the same value
            // it returned during computeCount; otherwise the writes would not line up with the
            // allocated arrays.
            for (int j = 0; j < getSectionItemCount(i); j++) {
                recordPosition(position, false, false, i, j);
                position++;
            }
            if (hasFooter(i)) {
                recordPosition(position, false, true, i, 0);
                position++; //add footer
            }
        }
    }
//数组申请
    private void allocateIndexes(int space) {
        sectionIndexes = new int[space];
        itemIndexes = new int[space];
        headerFlags = new boolean[space];
        footerFlags = new boolean[space];
    }

    private void recordPosition(int position, boolean isHeader, boolean isFooter, int sectionIndex, int itemIndex) {
        headerFlags[position] = isHeader;
        footerFlags[position] = isFooter;
        sectionIndexes[position] = sectionIndex;
        itemIndexes[position] = itemIndex;
    }
//创建分组信息、 头、尾
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type -1 creates a header holder and -2 a footer holder. Any other value, including the
        // default item type -3, creates an item holder.
        return isHeaderType(type) ?
                createHeaderViewHolder(viewGroup, type) : (isFooterType(type) ?
                createFooterViewHolder(viewGroup, type) :
                createItemViewHolder(viewGroup, type));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        //bind
        int sectionIndex = sectionIndexes[position];
        int itemIndex = itemIndexes[position];
        if (isHeader(position)) {
            // The casts are unchecked, so a subclass's create methods must return the holder class
            // that matches each type.
            bindHeader((H) viewHolder, sectionIndex);
        } else if (isFooter(position)) {
            bindFooter((F) viewHolder, sectionIndex);
        } else {
            bindItem((VH) viewHolder, sectionIndex, itemIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Builds the tables on first use if the adapter has not yet been attached.
        if (sectionIndexes == null) {
            refresh();
        }
        int sectionIndex = sectionIndexes[position];
        int itemIndex = itemIndexes[position];
        int type;
        if (isHeader(position)) {
            type = getHeaderType(sectionIndex);
        } else if (isFooter(position)) {
            type = getFooterType(sectionIndex);
        } else {
            type = getItemType(sectionIndex, itemIndex);
        }
        return type;
    }

    public boolean isHeader(int position) {
        if (headerFlags == null) {
            refresh();
        }
        return headerFlags[position];
    }

    public boolean isFooter(int position) {
        if (footerFlags == null) {
            refresh();
        }
        return footerFlags[position];
    }

    protected abstract int getSectionCount();
// 获取分组条目
    protected abstract int getSectionItemCount(int section);
// 条目类型
    protected int getItemType(int section, int position) {
        return -3;
    }
  // 绑定尾
    protected abstract void bindFooter(F viewHolder, int section);
// 绑定条目
    protected abstract void bindItem(VH viewHolder, int section, int position);
// 绑定头
    protected abstract void bindHeader(H viewHolder, int section);

    protected abstract boolean hasFooter(int section);
// 头类型
    protected int getHeaderType(int section) {
        return -1;
    }
// 尾类型
    protected int getFooterType(int section) {
        return -2;
    }
//创建分组条目
    protected abstract VH createItemViewHolder(ViewGroup viewGroup, int type);
//创建分组尾
    protected abstract F createFooterViewHolder(ViewGroup viewGroup, int type);
//创建分组头
    protected abstract H createHeaderViewHolder(ViewGroup viewGroup, int type);
//判断是否为头类型、尾类型
    protected boolean isHeaderType(int type) {
        // Must match getHeaderType and getFooterType. Overriding one without the other sends
        // holders to the wrong create method.
        return type == -1;
    }

    protected boolean isFooterType(int type) {
        return type == -2;
    }
  // 结构变化的监听 。
    class SectionObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }


        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }


    }
}
