package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The level tab of the filter dialog: a list of the log levels to tick. Its state is the list's
 * BufferAdapter, which holds the ticked levels.
 */
public final class SourceFilterFragment extends BaseFragment<BufferAdapter, FragmentModel<BufferAdapter>> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(getState());
        return list;
    }
}
