/*
 * The fragment the example activity shows, built on items.xml. It sets a label and fills a
 * vertical RecyclerView with three fruit names. The adapter is an anonymous MRecyclerVieAdapter
 * that uses row.xml for every position and writes each item into the row's text view.
 */
package ir.ma7.peach2.example;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

import ir.ma7.peach2.R;
import ir.ma7.peach2.databinding.ItemsBinding;
import ir.ma7.peach2.databinding.RowBinding;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.widget.MRecyclerVieAdapter;
import ir.ma7.peach2.viewmodel.MViewModel;

/**
 * Lists a few fruits through an MRecyclerVieAdapter, and titles the activity.
 */
public class FruitsFragment extends MFragment<ItemsBinding, MViewModel<ItemsBinding>> {

    @Override
    public int getLayoutId() {
        return R.layout.items;
    }

    @Override
    public String getTitle() {
        return "Fruits";
    }

    @Override
    public void initialize(Bundle arguments) {}

    @Override
    public void initializeView(@NonNull ItemsBinding binding) {
        binding.text.setText("In season:");
        // A RecyclerView lays out no rows without a layout manager; the linear one stacks them
        // vertically.
        binding.items.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.items.setAdapter(new MRecyclerVieAdapter<String, RowBinding>(getContext(),
                Arrays.asList("Peach", "Pomegranate", "Quince")) {
            @Override
            public int getLayoutId(int position) {
                // Every row uses the same layout, whatever its position.
                return R.layout.row;
            }

            @Override
            public void onBindView(RowBinding row, int position) {
                // getItem returns the string at this position of the list given to the adapter.
                row.text.setText(getItem(position));
            }
        });
    }
}
