/*
 * Drives the display screen's RecyclerView from a mixed list of objects, choosing the row kind
 * from the runtime class of each element. getItemViewType maps FavoriteAndAttendAndExperience to
 * 1, UndoLatelyPractice to 2 and anything else to 3. onCreateViewHolder builds the header,
 * practice or remedial-class holder for that number, and onBindViewHolder casts the element back
 * according to the holder's class. Each holder receives the FragmentDisplay, and only the header
 * row's tap opens the error collection screen.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.dralenex.test.presentation.ui.viewHolder.DisplayHeaderViewHolder;
import com.dralenex.test.presentation.ui.viewHolder.DisplayPushClassHolder;
import com.dralenex.test.presentation.ui.viewHolder.DisplayPushPracticeViewHolder;

import java.util.List;

public class DisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private FragmentDisplay fragmentDisplay;

    public DisplayAdapter(Context context, FragmentDisplay fragmentDisplay) {
        mContext = context;
        this.fragmentDisplay = fragmentDisplay;
    }


    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setData(List<Object> mObjectList) {
        Log.e("填充数据", "填充数据");
        this.mObjectList = mObjectList;
        notifyDataSetChanged();
    }

    List<Object> mObjectList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Log.e("onCreateViewHolder", "onCreateViewHolder");
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            Log.e("type", "DisplayHeaderViewHolder");
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied to the row.
            viewHolder = new DisplayHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_display_header, null), fragmentDisplay);
            ((DisplayHeaderViewHolder) viewHolder).setRecycleItemClick(new DisplayHeaderViewHolder.RecycleItemClick() {
                @Override
                public void itemClick() {
                    //进入错题集界面
                    fragmentDisplay.gotoErrorCollectAcitvity();
                }
            });
        } else if (viewType == 2) {
            Log.e("type", "DisplayPushPracticeViewHolder");
            viewHolder = new DisplayPushPracticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_display_push_practice, null), fragmentDisplay);
        } else {
            Log.e("type", "RemediaClassViewHolder");
            viewHolder = new DisplayPushClassHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_display_pushclass, null), fragmentDisplay);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder");
        // Dispatch uses the holder's class, which matches the element's class because both come
        // from the same instanceof checks in getItemViewType.
        if (holder instanceof DisplayHeaderViewHolder) {
            Log.e("onBindViewHolder", "DisplayHeaderViewHolder");
            FavoriteAndAttendAndExperience favoriteAndAttendAndExperience = (FavoriteAndAttendAndExperience) mObjectList.get(position);
            ((DisplayHeaderViewHolder) holder).bindData(favoriteAndAttendAndExperience);
        } else if (holder instanceof DisplayPushPracticeViewHolder) {
            Log.e("onBindViewHolder", "DisplayPushPracticeViewHolder");
            UndoLatelyPractice undoLatelyPractice = (UndoLatelyPractice) mObjectList.get(position);
            ((DisplayPushPracticeViewHolder) holder).bindData(undoLatelyPractice);
        } else {
            Log.e("onBindViewHolder", "RemediaClassViewHolder");
            // An element that is neither model type must be a List of RemedialClass: any other
            // object reaches this cast and throws ClassCastException, and the cast to List is
            // unchecked.
            List<RemedialClass> remedialClassList = (List<RemedialClass>) mObjectList.get(position);
            ((DisplayPushClassHolder) holder).bindData(remedialClassList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("getItemViewType", "getItemViewType");
        // For example, a list holding a FavoriteAndAttendAndExperience, an UndoLatelyPractice and
        // a List, in that order, yields types 1, 2 and 3.
        return mObjectList.get(position) instanceof FavoriteAndAttendAndExperience ? 1 : mObjectList.get(position) instanceof UndoLatelyPractice ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        // A null list before the first setData counts as zero rows.
        if (mObjectList == null) {
            return 0;
        } else {
            Log.e("display", "display集合数量:" + mObjectList.size());

            return mObjectList.size();
        }
    }
}
