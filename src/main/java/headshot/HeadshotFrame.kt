package headshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import tw.com.ixralor.R
import tw.com.ixralor.view.resumeBear.headshot.HeadshotActivity

/**
 * A photo frame of the headshot page: the member's photo (or the empty frame), the server's title and,
 * when showTips, its tips. A tap on the photo or the button opens the screen's photo picker (with delete
 * when there is a photo).
 */
abstract class HeadshotFrame(private val showTips: Boolean) : Fragment() {
    private var listener: HeadshotInterface? = null

    fun create(): Fragment = this

    fun attach(listener: HeadshotInterface) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_headshot, container, false)
        val photo = view.findViewById<ImageView>(R.id.ivHeadshotPhoto)
        val viewModel = ViewModelProvider(requireActivity())[HeadshotViewModel::class.java]
        viewModel.resumePhotoUrl.observe(viewLifecycleOwner) { url ->
            if (url.isEmpty()) photo.setImageResource(R.drawable.headshot_empty) else Glide.with(this).load(url).into(photo)
        }
        viewModel.preference.observe(viewLifecycleOwner) { preference ->
            view.findViewById<TextView>(R.id.tvHeadshotTitle).text = preference.title
            view.findViewById<TextView>(R.id.tvHeadshotTips).text = if (showTips) preference.tips.joinToString("\n") else ""
        }
        val pick = View.OnClickListener {
            (listener as? HeadshotActivity)?.showPhotoPicker(viewModel.resumePhotoUrl.value.orEmpty().isNotEmpty())
        }
        photo.setOnClickListener(pick)
        view.findViewById<View>(R.id.btnHeadshotUpload).setOnClickListener(pick)
        return view
    }
}
