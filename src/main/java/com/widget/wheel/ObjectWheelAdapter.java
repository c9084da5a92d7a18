package com.widget.wheel;

import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;

import java.util.List;

/**
 * 滚轮适配器：显示列表中每一项的名称
 */
public class ObjectWheelAdapter<T> {

    private List<T> items;

    public ObjectWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The text shown for the item: a region or category by its name, a house by its address (the
     * text the pickers show once it is chosen), anything else by toString. Out of range gives null.
     */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        if (item == null) {
            return "";
        }
        if (item instanceof LocationEntity) {
            return ((LocationEntity) item).getName();
        }
        if (item instanceof ClassfyEntity) {
            return ((ClassfyEntity) item).getName();
        }
        if (item instanceof HouseEntity) {
            return ((HouseEntity) item).getAddress();
        }
        return item.toString();
    }
}
