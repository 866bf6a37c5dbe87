/*
 * Shows a full-screen, rounded dialog that lists terms-and-conditions text as bullet rows under a
 * colored title. newInstance stores the WizardTncPageConfig in the arguments under
 * "wizard_tnc_config". onViewCreated reads it back to set the title, icon and footer colors and to
 * inflate one bullet row per text. The binding is created lazily and shared by onCreate, which
 * wires the close icon to dismiss, and onCreateView, which returns its root.
 */
package unnamed


import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.widgets.expandablecontentwidget.BulletListItem
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig

class WizardTncDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(data: WizardTncPageConfig): WizardTncDialog {
            val args = Bundle().apply { putParcelable("wizard_tnc_config", data) }
            val dialog = WizardTncDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Lazy so that one inflated layout serves both the click listener set in onCreate and the view
     * returned by onCreateView.
     */
    private val binding: TncDialogBinding by lazy { TncDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.iconView.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(context as BaseActivity, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no parcelled config, the layout stays unfilled. The footer and
        // bullet background tints are applied only from Lollipop on.
        arguments?.getParcelable<WizardTncPageConfig>("wizard_tnc_config")?.let { data ->
            binding.titleText.text = data.title
            binding.titleText.setTextColor(AppUtils2.parseColorOrDefault(data.titleColor, AppUtils2.getCompatColor(context, R.color.white)))
            binding.iconView.setIconColor(AppUtils2.parseColorOrDefault(data.iconColor, AppUtils2.getCompatColor(context, R.color.white)))
            val bgColor = AppUtils2.parseColorOrDefault(data.bgColor, AppUtils2.getCompatColor(context, R.color.dark_gray))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) binding.footerLayout.backgroundTintList = ColorStateList.valueOf(bgColor)

            buildBulletItems(data).forEach { tncData ->
                DataBindingUtil.inflate<BulletItemBinding2>(layoutInflater, R.layout.bullet_text_item, null, false).apply {
                    setBulletItem(tncData)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        bulletPoint.backgroundTintList = ColorStateList.valueOf(AppUtils2.parseColorOrDefault(tncData.titleColor, AppUtils2.getCompatColor(context, R.color.white)))
                    // Each row fills the container's width and gets a 16dp bottom margin that
                    // spaces it from the next row.
                    val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.setMargins(0, 0, 0, AppUtils2.dpToPx(16f))
                    bulletContainer.layoutParams = lp
                    binding.firstSection.addView(root)
                }
            }
        }
    }

    /**
     * A null tnc list yields no rows. Two texts with no textColor give two items colored "#F5F5F5"
     * at text size 14.
     */
    private fun buildBulletItems(wizardTncPageConfig: WizardTncPageConfig): List<BulletListItem> {
        val tncData = mutableListOf<BulletListItem>()
        wizardTncPageConfig.tnc?.forEach { text ->
            (wizardTncPageConfig.textColor ?: "#F5F5F5").let { textColor ->
                tncData.add(BulletListItem(text, textColor, 14))
            }
        }
        return tncData
    }

    override fun getTheme(): Int = R.style.Oyo_Dialog_Full_Screen_Rounded_Corners

    override fun getScreenName(): String = "Wizard Terms And Conditions"
    override fun shouldApplyTheme(): Boolean = true

}
