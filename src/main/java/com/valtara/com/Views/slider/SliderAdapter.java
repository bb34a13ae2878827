/*
 * Pages BaseSlider items in a PagerAdapter: each added slide gets this adapter as its callback and
 * triggers a data change, and a slide's view is added to the container when instantiated and
 * removed when destroyed. Returning POSITION_NONE makes every data change rebuild all pages, and
 * getItem() returns null for indexes out of range.
 */
package com.valtara.com.Views.slider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.Views.slider.types.BaseSlider;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter implements BaseSlider.ItemCallback{

	private ArrayList<BaseSlider> items;
	private Context context;
	
	public SliderAdapter(Context con) {
        context = con;
		items = new ArrayList<BaseSlider>();
	}
	
	public <T extends BaseSlider> void addItem(T slide){
		slide.setCallback(this);
		items.add(slide);
		notifyDataSetChanged();
	}
	
	public BaseSlider getItem(int index){
		if(index >= 0 && index < items.size()){
			return items.get(index);
		}else{
			return null;
		}
	}

	@Override
	public void onSliderChanged(BaseSlider item) {
		
	}
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page key is the view itself, since instantiateItem() returns the view it added.
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = items.get(position).getView();
		container.addView(v);
		return v;
	}

	

}
