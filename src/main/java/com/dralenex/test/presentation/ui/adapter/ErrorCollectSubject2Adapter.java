/*
 * Supplies ListView rows for error-collection subjects, one per element of ls. getView reuses or
 * inflates the row, fills in the subject name and a count line, picks an icon by subject id and
 * sets a click that passes the subject id and name to errorCollectSubjectView. The list is held by
 * reference, and no method here calls notifyDataSetChanged, so callers that change it must notify
 * the adapter themselves.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ErrorCollectSubject2Adapter extends BaseAdapter{
	/**
	 * Held by reference, not copied; getCount and getView read it directly, so it must be
	 * non-null.
	 */
	public List<ErrorCollectSubject> ls;
	public Context context;
	
	public ErrorCollectSubject2Adapter(Context context , List<ErrorCollectSubject> ls ,
			ErrorCollectSubjectView errorCollectSubjectView){
		this.ls = ls ; 
		this.context = context ; 
		this.errorCollectSubjectView = errorCollectSubjectView;
	}
	@Override
	public int getCount() {
		return ls.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads rows from ls instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private ErrorCollectSubjectView errorCollectSubjectView;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 得到每一个条目对应的错误收集数据
	 
		final  ErrorCollectSubject errorCollectSubject = ls.get(position);
		ViewHolder viewHolder ;
		// With no recycled row, the layout is inflated and its child views are looked up once and
		// stored as the tag. Recycled rows read the tag back and skip the lookups.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_errorcollect_subject, parent ,false);
			viewHolder.tv_info_size = (TextView) convertView.findViewById(R.id.tv_info_size);
			viewHolder.tv_subjectName = (TextView) convertView.findViewById(R.id.tv_subjectName);
			viewHolder.iv_subject = (ImageView) convertView.findViewById(R.id.iv_subject);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_subjectName.setText(errorCollectSubject.getSubjectName());
		// For example, an error count of 3 and a favorite count of 5 give "3错 | 5收藏".
		String mInfo = errorCollectSubject.getErrorCount()+"错 | "+ errorCollectSubject.getFavoriteCount()+"收藏";
		viewHolder.tv_info_size.setText(mInfo);
		// A new listener is set on every bind, so a recycled row opens the subject it now shows,
		// not the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				errorCollectSubjectView.gotoPointErrorCollectFragment(errorCollectSubject.getSubjectId(),errorCollectSubject.getSubjectName());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		changeSubjectImage(viewHolder.iv_subject,errorCollectSubject.getSubjectId());
		return convertView;
	}
	 /**
	 * 更改科目的图片
	 * @param iv_subject
	 * @param subjectId
     */
	private void changeSubjectImage(ImageView iv_subject, String subjectId) {
		// a recycled row may have been hidden by the default branch
		iv_subject.setVisibility(View.VISIBLE);
		// Ids "1" through "7" each pick one subject icon, and any other id hides the image. A null
		// subjectId throws, since a switch on a null String does.
		switch (subjectId) {
		case "1":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_chinese);
			break;
		case "2":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_math);
			break;
		case "3":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_mathematical);
			break;
		case "4":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_english);
			break;
		case "5":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_physics);
			break;
		case "6":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_chemistry);
			break;
		case "7":
			iv_subject.setImageResource(R.mipmap.icon_error_tab_biology);
			break;

		default:
			iv_subject.setVisibility(View.GONE);
			break;
		}
	}
	public static class ViewHolder{
		TextView tv_subjectName ,  tv_info_size ;
		ImageView iv_subject;
		LinearLayout ll_errorcollect_subject_root;
	}
	
}
