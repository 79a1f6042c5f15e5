/*
 * Shows all classes with the rows of one subject kept together. setData groups the incoming
 * classes by subject name in first-seen order and flattens the groups into ls. onBindViewHolder
 * then compares each row with the one above it to tell RemediaClassViewDisplayHolder whether the
 * row opens a new subject. ClassView is handed to every holder when it is created, instead of
 * being called from this adapter.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.ui.viewHolder.RemediaClassViewDisplayHolder;
import com.dralenex.test.presentation.view.ClassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

// 所有班级adapter
public class ClassDisplayAdapter extends RecyclerView.Adapter<RemediaClassViewDisplayHolder> {

    public List<RemedialClass> ls;
    public Context context;
    private ClassView mClassView;
    /**
     * Maps a subject name to its classes in arrival order; the LinkedHashMap keeps subjects in the
     * order they first appear, which fixes the order of the flattened list.
     */
    LinkedHashMap<String ,List<RemedialClass>> mLinkedHashMap = new LinkedHashMap<>();

    public ClassDisplayAdapter(Context context, ClassView classView) {
        this.context = context;
        mClassView = classView;
    }

    /**
     * The argument must not be null, since initTypeList reads its size; ls is rebuilt as a new
     * list, so the caller's list is never held.
     */
    public void setData(List<RemedialClass> ls) {
        this.ls = new LinkedList<>();
        // Start from empty groups so a new data set does not repeat earlier items
        mLinkedHashMap.clear();
        hashMap.clear();
        initTypeList(ls);
        this.notifyDataSetChanged();

    }

    // Groups the classes by subject name, keeping the order in which subjects first appear
    void initTypeList(List<RemedialClass> ls){

        for (int i = 0; i < ls.size(); i++){
            RemedialClass remedialClass = ls.get(i);
            String subjectName = remedialClass.getSubjectNames();

            if (mLinkedHashMap.containsKey(subjectName)){
                List<RemedialClass> typeList = mLinkedHashMap.get(subjectName);
                typeList.add(remedialClass);
            }else{
                List<RemedialClass> typeList = new ArrayList<>();
                typeList.add(remedialClass);
                mLinkedHashMap.put(subjectName,typeList);
            }
        }

        // Example: classes A (Math), B (English) and C (Math) give the groups Math=[A, C] and
        // English=[B], so ls becomes A, C, B; binding then marks A and B as first rows and C as a
        // repeat.
        Set<String> strings = mLinkedHashMap.keySet();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()){
            List<RemedialClass> typeList = mLinkedHashMap.get(iterator.next());

            for (int i  = 0 ; i < typeList.size(); i++){
                this.ls.add(typeList.get(i));
            }
        }

    }

    HashMap<String,String> hashMap = new HashMap<>();

    @Override
    public RemediaClassViewDisplayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ls is non-null here, because a row is only created when getItemCount is above zero,
        // which requires setData to have run.
        Log.e("班级首页onCreateViewHolder:","班级首页onCreateViewHolder:"+ ls.size());
        RemediaClassViewDisplayHolder holder = new RemediaClassViewDisplayHolder(context, LayoutInflater.from(context).inflate(R.layout.item_display_class,parent,false),mClassView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RemediaClassViewDisplayHolder holder, int position) {
        Log.e("班级首页onBindViewHolder:","班级首页onBindViewHolder:"+ position);
        final RemedialClass remedialClass = ls.get(position);
        boolean isShow = false;
        // isShow is false for the first row of a subject and true for every later row of it,
        // judged by position so rebinding a row gives the same result.
        if (position > 0 && TextUtils.equals(ls.get(position - 1).getSubjectNames(), remedialClass.getSubjectNames())){
            isShow = true;
        }else{
            isShow = false;
            // Records the subject name of each first row as both key and value.
            hashMap.put(remedialClass.getSubjectNames(),remedialClass.getSubjectNames());
        }
        holder.bindData(remedialClass,isShow);
    }

    @Override
    public int getItemCount() {
        if (ls == null) {
            return 0;
        }
        Log.e("班级首页数量:","班级首页数量:"+ ls.size());
        return ls.size();
    }
}
