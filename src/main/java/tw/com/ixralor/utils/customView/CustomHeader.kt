/*
 * Builds a header bar with a title and a left and a right slot, each of which can show text, an
 * image or both. Values come from styled attributes in init and later from the setters. Most
 * setters store into a private field and then call the matching update method, which rewrites the
 * views from that field. The update methods also attach a HeaderClickListener to a slot while it
 * has text or an image, and remove it when the slot is empty, so only a filled slot is clickable.
 * The binding must be inflated before any update method runs, which is why init does it first.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.HeaderClickListener
import fr.HeaderInterface
import lp.CustomHeaderBinding
import tw.com.ixralor.R

class CustomHeader(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Slot contents: a null field makes the matching view GONE, and for a side slot, null text and
     * null image together also remove the click listener.
     */
    private var title: String? = null
    private var leftText: String? = null
    private var leftImage: Drawable? = null
    private var rightText: String? = null
    private var rightImage: Drawable? = null
    /**
     * Init replaces this with the styled color or dark_blue_800, and it is applied to the three
     * text views only in init.
     */
    private var textColor: Int = Color.BLACK
    private var border: Boolean = false
    /**
     * Outside the class it can only be set through setHeaderInterface, because the setter is
     * private.
     */
    var headerInterface: HeaderInterface? = null
        private set
    lateinit var binding: CustomHeaderBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomHeaderBinding.inflate(inflater, this, true)

        // a is a TypedArray of the CustomHeader attributes, and the finally block recycles it even
        // if a read throws.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomHeader,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS,
        )
        try {
            // Attributes are read by index, and a missing string or drawable gives null, which
            // later hides that view.
            title = a.getString(7)
            leftText = a.getString(3)
            leftImage =
                a.getDrawable(2)
            rightText = a.getString(5)
            rightImage =
                a.getDrawable(4)
            textColor = a.getColor(
                6,
                ContextCompat.getColor(
                    context,
                    R.color.dark_blue_800
                )
            )
            // Falls back to the white color resource when no background attribute is given.
            background = a.getDrawable(0)
                ?: ContextCompat.getDrawable(
                    context,
                    R.color.white
                )
            border = a.getBoolean(1, false)
        } finally {
            a.recycle()
        }
        // All fields are now filled, so each update method renders them; for example, a layout
        // that gives only a title leaves both side slots GONE with no click listener.
        updateTitle()
        updateLeft()
        updateRight()
        binding.tvTitle.setTextColor(textColor)
        binding.tvLeft.setTextColor(textColor)
        binding.tvRight.setTextColor(textColor)
        setBorder(border)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun setHeaderInterface(headerInterface: HeaderInterface) {
        this.headerInterface = headerInterface
    }

    /**
     * Swaps which side shows an arrow: true puts arrow_right on the right and clears the left
     * image, while false puts arrow_left on the left and clears the right image. Text in either
     * slot is untouched.
     */
    fun setDefaultBackIcon(showBackIcon: Boolean) {
        if (showBackIcon) {
            leftImage = null
            rightImage = ContextCompat.getDrawable(context, R.drawable.arrow_right)
        } else {
            leftImage = ContextCompat.getDrawable(context, R.drawable.arrow_left)
            rightImage = null
        }
        updateLeft()
        updateRight()
    }

    fun setTitle(hader: String?) {
        title = hader
        updateTitle()
    }

    /**
     * Loads the drawable from a resource id; the Drawable overload below also accepts null, which
     * hides the image.
     */
    fun setLeftImage(drawableResourceId: Int) {
        leftImage = ContextCompat.getDrawable(context, drawableResourceId)
        updateLeft()
    }

    fun setRightImage(drawableResourceId: Int) {
        rightImage = ContextCompat.getDrawable(context, drawableResourceId)
        updateRight()
    }

    fun setLeftImage(d: Drawable?) {
        leftImage = d
        updateLeft()
    }

    fun setRightImage(d: Drawable?) {
        rightImage = d
        updateRight()
    }

    /**
     * Changes only visibility and not rightImage, so the next updateRight call, for example from
     * setRightText, shows the image again if rightImage is set.
     */
    fun setRightImageHidden(hidden: Boolean) {
        if (hidden) {
            binding.ivRight.visibility = GONE
        } else {
            binding.ivRight.visibility = VISIBLE
        }
    }

    fun setRightText(text: String?) {
        rightText = text
        updateRight()
    }

    fun updateRight() {
        // The right slot uses a HeaderClickListener built with this header and 0, and the left
        // slot uses 1.
        if (rightText != null || rightImage != null) {
            binding.layoutRight.setOnClickListener(
                HeaderClickListener(
                    this, 0
                )
            )
        } else {
            binding.layoutRight.setOnClickListener(null)
        }

        // Text and image are shown independently, so a slot that has both displays both.
        if (rightText != null) {
            binding.tvRight.visibility = VISIBLE
            binding.tvRight.text = rightText
        } else {
            binding.tvRight.visibility = GONE
        }
        if (rightImage != null) {
            binding.ivRight.visibility = VISIBLE
            binding.ivRight.setImageDrawable(rightImage)
        } else {
            binding.ivRight.visibility = GONE
        }
    }

    fun updateLeft() {
        if (leftText != null || leftImage != null) {
            binding.layoutLeft.setOnClickListener(
                HeaderClickListener(this, 1)
            )
        } else {
            binding.layoutLeft.setOnClickListener(null)
        }
        if (leftText != null) {
            binding.tvLeft.visibility = VISIBLE
            binding.tvLeft.text = leftText
        } else {
            binding.tvLeft.visibility = GONE
        }
        if (leftImage != null) {
            binding.ivLeft.visibility = VISIBLE
            binding.ivLeft.setImageDrawable(leftImage)
        } else {
            binding.ivLeft.visibility = GONE
        }
    }

    fun updateTitle() {
        if (title != null) {
            binding.tvTitle.visibility = VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = GONE
        }
    }

    /**
     * Stores the flag as well as toggling viewBorder, which keeps the field matching what is
     * shown.
     */
    fun setBorder(border: Boolean) {
        this.border = border
        if (border) {
            binding.viewBorder.visibility = VISIBLE
        } else {
            binding.viewBorder.visibility = GONE
        }
    }
}
