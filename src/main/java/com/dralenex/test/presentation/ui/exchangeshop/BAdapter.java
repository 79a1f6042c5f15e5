/*
 * Provides an abstract list adapter that keeps its items in one internal ArrayList and calls
 * notifyDataSetChanged after every mutating method so the attached list redraws. Subclasses write
 * getView using the shared inflater, context and the application-wide DimensionHelper.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.dralenex.test.SampleApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter 基类
 */
public abstract class BAdapter<T> extends BaseAdapter{

    protected LayoutInflater inflater;

    protected Context context;

    /**
     * Created once in the constructor and only mutated afterwards. getListBeans returns this live
     * list, so changes made through it skip notifyDataSetChanged.
     */
    protected List<T> listBeans;

    protected DimensionHelper dimensionHelper;

    public BAdapter(Context context) {
        this.context = context;
        this.listBeans = new ArrayList<>();
        this.dimensionHelper = SampleApplicationLike.dimenHelper;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Copies the items into the existing list rather than keeping the caller's list, so later
     * changes to the argument do not reach the adapter.
     */
    public void setListBeans(List<T> listBeans) {
        this.listBeans.clear();
        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void appendListBeans(List<T> listBeans) {
        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void addBean(T bean) {
        this.listBeans.add(bean);
        notifyDataSetChanged();
    }

    /**
     * pos must be in 0..size-1, otherwise List.remove throws.
     */
    public void removeBean(int pos) {
        this.listBeans.remove(pos);
        notifyDataSetChanged();
    }

    public void clearList() {
        this.listBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.listBeans.size();
    }

    public List<T> getListBeans() {
        return this.listBeans;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return this.listBeans.get(position);
    }

}
