package com.dradarex.android.ui.base.lists_utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.databinding.DetailsItemLayoutBinding

/**
 * Адаптер для отображения списка деталей
 */
class DetailsAdapter(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val titleMaxLines: Int = 1
) : RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>() {

    /**
     * Привязывает данные к ViewHolder на указанной позиции
     *
     * @param holder ViewHolder для обновления
     * @param position Позиция элемента в списке
     */
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        // The position is passed on so the click reports the index of the item, not the string.
        holder.bind(items[position], position)
    }

    /**
     * Создает новый ViewHolder
     *
     * @param parent Родительский ViewGroup
     * @param viewType Тип view
     * @return Новый DetailsViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = DetailsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DetailsViewHolder(binding)
    }

    /**
     * Возвращает общее количество элементов
     *
     * @return Размер списка
     */
    override fun getItemCount(): Int = items.size

    /**
     * ViewHolder для элемента деталей
     *
     * @property binding View binding
     */
    inner class DetailsViewHolder(private val binding: DetailsItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Привязывает данные к элементу
         *
         * @param item Текст элемента
         * @param index Позиция элемента
         */
        fun bind(item: String, index: Int) {
            // The root view is used directly as the text view holding the item.
            with(binding.root) {
                text = item
                // The index captured here is the one from bind time; it stays correct only while
                // the list is not changed after binding.
                setOnClickListener { onItemClick(index) }
                // Set on every bind, so a recycled view always gets this adapter's line limit; it
                // defaults to one line.
                maxLines = titleMaxLines
            }
        }
    }
}
