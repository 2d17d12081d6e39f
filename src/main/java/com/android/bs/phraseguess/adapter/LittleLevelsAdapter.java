/*
 * Binds one major level's minor levels to grid icons, using the same cell layout as the
 * major-level grid. The larger text size is applied only when a cell is first inflated, so reused
 * cells keep it. A tap on a closed item does nothing. Otherwise LimitUtils.isLimit decides whether
 * the player may enter: if so, ActPhraseGuess starts for that level and minor level and the host
 * finishes. If not, a toast appears and the store screen opens without finishing the host, so
 * going back returns to this grid.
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
import android.widget.Toast;

import com.android.bs.phraseguess.ActPhraseGuess;
import com.android.bs.phraseguess.ActPhraseStorePass;
import com.android.bs.phraseguess.R;
import com.android.bs.phraseguess.utils.LimitUtils;
import com.android.bs.phraseguess.vo.AdapterItem;

import java.util.ArrayList;

public class LittleLevelsAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<AdapterItem> mItems;
	
	private LayoutInflater myInflater = null;

	public LittleLevelsAdapter(Context context, ArrayList<AdapterItem> items) {
		this.mContext = context;
		this.myInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null){
			convertView = myInflater.inflate(R.layout.adapter_hight_levels, null);
			holder.icon = convertView.findViewById(R.id.imvAdapterHightLevels);
			holder.txt = convertView.findViewById(R.id.txtAdapterLevels);
			holder.txt.setTextSize(20f);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Captured as final so the listener built for this bind refers to this row's item.
		final AdapterItem item = mItems.get(position);
		// 点击进入对应的小关
		holder.icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only isClose 1 blocks the tap, but the icon below is open only for 0, so any
				// other value shows a lock yet still reaches the limit check.
				if (item.getIsClose() == 1){
					return;
				}
				
				// 根据关卡限制判断能否进入, 否则跳转到开通关卡页面
				if (LimitUtils.isLimit(mContext, item.getLevels())){
					mContext.startActivity(
							ActPhraseGuess.getIntent(mContext, item.getLevels(), item.getLittleLevels()));
					((Activity)mContext).finish();
				}else{
					Toast.makeText(mContext, "敬爱的用户,您需要开通所有关卡.", Toast.LENGTH_LONG).show();
					mContext.startActivity(
							ActPhraseStorePass.getIntent(mContext));
				}
			}
		});
		
		// 设置icon样式
		if (item.getIsClose() == 0){
			holder.icon.setImageResource(R.drawable.little_level_open);
			holder.txt.setText(String.valueOf(mItems.get(position).getLittleLevels()));
		}else{
			holder.icon.setImageResource(R.drawable.little_level_close);
			holder.txt.setText("");
		}
		
		return convertView;
	}

	private class ViewHolder{
		ImageView icon;
		TextView txt;
	}
}
