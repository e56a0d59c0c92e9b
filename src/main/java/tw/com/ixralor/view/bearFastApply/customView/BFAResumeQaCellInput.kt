/*
 * A question-and-answer row whose label, hint, input type and initial answer come from a CellData
 * passed to setData rather than from XML attributes. The stored CellData backs getSeqence and
 * getValue. setData needs setInterface to have been called first, because it notifies the
 * interface after filling the field.
 */
package tw.com.ixralor.view.bearFastApply.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import gt.CustomViewInterface
import databinding.ResumeQaCellBinding
import model.CellData
import tw.com.ixralor.R
import fr.PhoneTextWatcher
import v9.EditTextUtils

class BFAResumeQaCellInput(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    /**
     * A placeholder until setData runs; before that, getSeqence returns 0 and getValue returns "".
     */
    var cellData = CellData("", "", "", "", 0, 0)
    private lateinit var binding: ResumeQaCellBinding
    lateinit var _customViewInterface: CustomViewInterface

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =  ResumeQaCellBinding.inflate(layoutInflater, this, true)
        val stylable = this.context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResumeCell,
            0,
            0
        )
        stylable.getString(3)

        // The label stays blank until setData supplies cellData.label.
        binding.labelText.setText("")

        binding.etBFAResumeQaCellInput.addTextChangedListener(PhoneTextWatcher(this, 9))
    }

    /**
     * Nothing in this class makes these views visible again.
     */
    fun hideExtras() {
        binding.extraView.visibility = View.GONE
        binding.secondExtraView.visibility = View.GONE
    }

    fun getSeqence(): Int {
        return cellData.sequence
    }

    /**
     * Returns the value held in cellData; the edit field is not read here.
     */
    fun getValue(): String {
        return cellData.value
    }

    fun setData(cellData: CellData) {
        this.cellData = cellData
        binding.labelText.setText(cellData.label)
        binding.etBFAResumeQaCellInput.setHint(cellData.hint)
        // The input type is applied before setText, so the initial value is entered under the new
        // type.
        EditTextUtils.applyInputType(binding.etBFAResumeQaCellInput, cellData.inputType)
        binding.etBFAResumeQaCellInput.setText(cellData.value)

        // This throws UninitializedPropertyAccessException if setInterface has not been called
        // yet.
        _customViewInterface.onTextChanged()
    }

    fun setInterface(customViewInterface: CustomViewInterface) {
        this._customViewInterface = customViewInterface
    }
}
