/*
 * Lists express couriers under letter headers, with a separate group for couriers whose short pin
 * is "热". getView reuses row views through a ViewHolder stored as the view tag. It shows a logo
 * only for the "热" group and shows the fist_pin header only when a row's letter differs from the
 * row above. alphaIndexer is only exposed through its getter and setter; getView does not read it.
 */
package com.belvabex.happinesscommunity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.ExpressBean;
import com.belvabex.happinesscommunity.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class ExpressFirmListAdapter extends LBaseAdapter<List<ExpressBean>>  {
	HashMap<String,Integer> alphaIndexer;
	static class ViewHolder
	{
		TextView express_name;
		TextView fist_pin;
		ImageView show_exp_logo;
	}
	public HashMap<String,Integer> getAlphaIndexer() {
		return alphaIndexer;
	}
	public void setAlphaIndexer(HashMap<String,Integer> alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			  convertView = LayoutInflater.from(context).inflate(
					  R.layout.layout_express_list_item, null);
	          holder = new ViewHolder();
	          holder.express_name = (TextView) convertView.findViewById(R.id.express_name);
	          holder.show_exp_logo = (ImageView) convertView.findViewById(R.id.show_exp_logo);
	          holder.fist_pin = (TextView) convertView.findViewById(R.id.fist_pin);
	          convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
		// Headers come out right only when couriers that share a letter sit next to each other in
		// this list.
		ExpressBean bean = (ExpressBean) getT().get(position);
		holder.express_name.setText(bean.getName());
		String shortPin = bean.getShortPin();
		if("热".equals(shortPin)){
			holder.show_exp_logo.setVisibility(View.VISIBLE);
			// The logo is looked up by using the courier number as a mipmap name in the app
			// package; getIdentifier returns 0 when no such resource exists.
			holder.show_exp_logo.setImageResource(context.getResources().getIdentifier(bean.getNumber(), "mipmap", "com.belvabex.happinesscommunity"));
		}else{
			holder.show_exp_logo.setVisibility(View.GONE);
		}
		String currentStr = StringUtils.getAlpha(bean.getShortPin());
		String previewStr;
		// The first row is compared against a single space, so it gets a header unless its own
		// letter is a space.
		if((position - 1) >=0){
			previewStr = StringUtils.getAlpha(((ExpressBean) getT().get(position - 1)).getShortPin());
		}else{
			previewStr = " ";
		}
		if (!previewStr.equals(currentStr)){
			holder.fist_pin.setVisibility(View.VISIBLE);
			// The "热" group is titled 常用快递 instead of showing its letter.
			if("热".equals(currentStr)){
				holder.fist_pin.setText("常用快递");
			}else{
				holder.fist_pin.setText(currentStr);
			}
		}else{
			holder.fist_pin.setVisibility(View.GONE);
		}
		return convertView;
	}

}
