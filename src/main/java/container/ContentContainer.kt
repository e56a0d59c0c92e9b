package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's content between its top bar and its bottom bar: it takes the height left over. */
@Composable
fun ColumnScope.ContentContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().weight(1f)) { content() }
}
