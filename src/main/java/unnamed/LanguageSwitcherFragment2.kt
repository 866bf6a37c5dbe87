/*
 * Lists selectable locales and leaves loading and changing them to SwitchLanguagePresenter, to
 * which it passes itself as the view. onViewCreated reads optional locale and source extras from
 * the host activity's intent, attaches an empty adapter, then builds and starts the presenter.
 * onResume and onDestroy forward to the presenter's resume and stop. Binding and presenter are
 * nullable, so most view calls before the view exists do nothing.
 */
package unnamed

import kotlin.Unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.changelanguage.LanguageInteractor
import com.lormevan.consumer.changelanguage.SwitchLanguagePresenter
import com.lormevan.consumer.changelanguage.model.LocaleItemConfig

class LanguageSwitcherFragment2 : BaseFragment(), LocaleView, LanguageSelectionListener {

    private var binding: LanguageSwitcherBinding? = null
    private var selectedLocale: String? = null
    private var localeAdapter: LocaleListAdapter? = null
    private val screenName: String = "Language Switcher fragment"
    private var presenter: SwitchLanguagePresenter? = null

    override fun requiresLogin(): Boolean = true

    override fun getScreenName(): String = screenName

    override fun onDismiss() = onDismiss2()

    override fun onDismiss2() {
        // Skipped once the fragment is detached; the binding is also null-safe, so a missing view
        // is a no-op.
        if (this.isDetached) {
            return
        }
        binding?.contentLayout?.showContent()
    }

    override fun getIcon(): Int? = IconUtils.getIcon(1112).iconId

    override fun getTitle(): String = ResourceUtils.getString(R.string.language)

    override fun showError() {
        if (this.isDetached) {
            return
        }
        binding?.contentLayout?.showProgress()
    }

    override fun getSelectedLanguage(): String? = localeAdapter?.getSelectedLocale()

    override fun onLocaleChanged(locale: String, displayName: String) = Unit //No action needed inside the fragment

    /**
     * Returns null when no presenter exists yet; otherwise the adapter's current choice, possibly
     * null, goes to changeLanguage with false as its second argument.
     */
    override fun isLanguageSelected(): Boolean? {
        val locale = localeAdapter?.getSelectedLocale()
        return presenter?.changeLanguage(locale, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguageSwitcherBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onDestroy() {
        presenter?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = activity?.intent
        if (intent != null) {
            selectedLocale = when {
                intent.hasExtra("locale") -> intent.getStringExtra("locale")
                else -> null
            }
        }
        val sourceScreen = when {
            intent?.hasExtra("source") == true -> intent.getStringExtra("source")
            else -> null
        }
        // Starts with no items; showLocales fills it later.
        localeAdapter = LocaleListAdapter(null)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LanguageSwitcherFragment2.context)
            adapter = localeAdapter
        }
        val interactor = LanguageInteractor()
        val presenter = SwitchLanguagePresenter(
            interactor,
            LanguagePresenter(activity as BaseActivity),
            this,
            sourceScreen
        )
        // Assigned before start so any callback made during start can already reach
        // this.presenter, which showLocales dereferences.
        this.presenter = presenter
        presenter.start()
    }

    override fun showLocales(list: List<LocaleItemConfig>?) {
        // When the intent named a locale and the presenter reports a match, the list is left
        // unset; otherwise the full list, possibly null, is shown. With a preselected locale,
        // calling this before onViewCreated throws, because presenter is forced non-null.
        if (!StringUtils.isEmpty(selectedLocale)) {
            if (presenter!!.matchLanguage(selectedLocale, list)) {
                return
            }
        }
        localeAdapter?.setLocales(list)
    }
}
