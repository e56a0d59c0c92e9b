/*
 * Draws a title bar as a column: a 56 dp row with the back arrow pinned to the start and the title
 * centred across the full width, then an optional divider under it. The caller's modifier goes on
 * the outer column only, so any size or padding it sets wraps both the row and the divider.
 */
package appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A Compose screen's title bar: a back arrow and the title; showDivider draws a line under it. */
@Composable
fun TopBar(modifier: Modifier, title: String, showDivider: Boolean, onBackClick: () -> Unit) {
    Column(modifier) {
        Box(Modifier.fillMaxWidth().height(56.dp)) {
            // The clickable modifier comes before the padding, so the 16 dp padding falls inside
            // the touch area and the tap target is larger than the arrow glyph itself.
            BasicText("←", Modifier.align(Alignment.CenterStart).clickable { onBackClick() }.padding(16.dp), TextStyle(fontSize = 20.sp))
            // The title is centred on the whole row's width, not on the space to the right of the
            // arrow.
            BasicText(title, Modifier.align(Alignment.Center), TextStyle(fontSize = 18.sp))
        }
        if (showDivider) Box(Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray))
    }
}
