/*
 * Binds a list of AdapterItem records to level icons in a grid. Closed items (isClose 1) show a
 * lock and no number, and every other value shows the open icon and the level number. getView
 * reuses inflated views through a ViewHolder stored as the view's tag. Each bind sets a new click
 * listener on the icon, so a tap always refers to the current position. Opening a level starts
 * ActPhraseLittlePass and finishes the host, so the context must be an Activity.
 */
package com.android.bs.phraseguess.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bs.phraseguess.ActPhraseLittlePass;
import com.android.bs.phraseguess.R;
import com.android.bs.phraseguess.vo.AdapterItem;

import java.util.ArrayList;

/**
 * Grid of major levels. Tapping an open level's icon opens its minor-level list.
 */
public class HightLevelsAdapter extends BaseAdapter {

	private ArrayList<AdapterItem> mItems;
	private Context mContext;

	private LayoutInflater myInflater = null;

	public HightLevelsAdapter(Context context, ArrayList<AdapterItem> items) {
		this.mContext = context;
		this.mItems = items;
		this.myInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null, so callers cannot read items through the adapter and must use their
		// own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// When convertView is reused, this holder is thrown away and replaced by the one stored in
		// the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null){
			convertView = myInflater.inflate(R.layout.adapter_hight_levels, null);
			holder.icon = convertView.findViewById(R.id.imvAdapterHightLevels);
			holder.txt = convertView.findViewById(R.id.txtAdapterLevels);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 根据数据显示界面
		if (mItems.get(position).getIsClose() == 1){
			holder.icon.setImageResource(R.drawable.hight_level_close);
			holder.txt.setText("");
		}else{
			holder.icon.setImageResource(R.drawable.play_high_level_open);
			holder.txt.setText(String.valueOf(mItems.get(position).getLevels()));
		}
		
		// 点击进入对应大关的小关列表
		holder.icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The closed state is checked again at tap time against the list as it is then.
				if (mItems.get(position).getIsClose() == 1){
					return;
				}
				mContext.startActivity(
						ActPhraseLittlePass.getIntent(mContext, mItems.get(position).getLevels()));
				((Activity)mContext).finish();
			}
		});
		
		return convertView;
	}
	
	private class ViewHolder{
		ImageView icon;
		TextView txt;
	}
}
