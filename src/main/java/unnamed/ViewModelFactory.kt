/*
 * Lets a ViewModelProvider build its view model through a supplied creator lambda.
 */
package unnamed

import org.aspectj.runtime.reflect.Factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The requested modelClass is not consulted, and the creator's result is cast to the
        // requested type.
        val vm = creator()
        return vm as VM
    }
}
