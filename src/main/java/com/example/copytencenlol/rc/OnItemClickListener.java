package com.example.copytencenlol.rc;

/**
 * Row click callback, set on MenuAdapter and passed to every holder.
 */
public interface OnItemClickListener {

    /**
     * Called when the view is clicked.
     *
     * @param adapterPosition Adapter position.
     * @param id              Item id.
     */
    void onItemClick(int adapterPosition, long id);
}
