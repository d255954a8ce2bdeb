package com.zalrolin.oldpeopleshome.view.flexibleRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One list built from several section types. Each operator given to the constructor handles the
 * rows whose data is of the class named in its type argument, so a screen adds one data object per
 * section and the matching operator inflates and binds that row. The view type of a row is the
 * index of its operator, so two operators may share one layout.
 */
public class FlexibleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ItemOperator> operators;
    private List<Object> datas = new ArrayList<>();

    public FlexibleRecyclerAdapter(ItemOperator... operators) {
        this.operators = Arrays.asList(operators);
    }

    /**
     * Shows this list. The adapter keeps the list itself, so later changes to it show after
     * notifyDataSetChanged.
     */
    @SuppressWarnings("unchecked")
    public void display(List<?> list) {
        datas = list == null ? new ArrayList<>() : (List<Object>) list;
        notifyDataSetChanged();
    }

    public void add(Object data) {
        datas.add(data);
        notifyItemInserted(datas.size() - 1);
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = datas.get(position);
        for (int i = 0; i < operators.size(); i++) {
            if (operators.get(i).dataClass().isInstance(data)) {
                return i;
            }
        }
        throw new IllegalStateException("no operator for " + data.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return operators.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        operators.get(holder.getItemViewType()).bindViewData(holder, datas.get(position));
    }

    /**
     * Base of the row operators: a layout id, a holder for it, and the bind step the subclasses
     * write.
     */
    public abstract static class ItemOperator<T, VH extends RecyclerView.ViewHolder> {
        protected final int layoutId;
        private Class<?> dataClass;

        protected ItemOperator(int layoutId) {
            this.layoutId = layoutId;
        }

        protected abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void bindViewData(VH holder, T data);

        /**
         * The class given as T by the concrete operator, e.g. OrgReserveListBean for
         * OrgReserveOperator.
         */
        Class<?> dataClass() {
            if (dataClass == null) {
                Class<?> c = getClass();
                while (dataClass == null && c != null) {
                    Type type = c.getGenericSuperclass();
                    if (type instanceof ParameterizedType) {
                        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                        if (arg instanceof Class) {
                            dataClass = (Class<?>) arg;
                        } else if (arg instanceof ParameterizedType) {
                            dataClass = (Class<?>) ((ParameterizedType) arg).getRawType();
                        }
                    }
                    c = c.getSuperclass();
                }
                if (dataClass == null) {
                    dataClass = Object.class;
                }
            }
            return dataClass;
        }
    }
}
