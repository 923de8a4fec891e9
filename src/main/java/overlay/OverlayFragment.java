package overlay;

import androidx.fragment.app.Fragment;

/** A page shown over HomeBottom's tabs; while it is in the container the bottom navigation hides. */
public class OverlayFragment extends Fragment {
}
