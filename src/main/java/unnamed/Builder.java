/*
 * Builder contract taking a SavedStateHandle through withOptions and producing a
 * ViewModelComponentBase from build.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public interface Builder {
    Builder withOptions(SavedStateHandle options);

    ViewModelComponentBase build();
}
