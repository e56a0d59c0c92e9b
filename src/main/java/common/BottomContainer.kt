package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The bar at the foot of a Compose screen (below its content). */
@Composable
fun BottomContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) { content() }
}
