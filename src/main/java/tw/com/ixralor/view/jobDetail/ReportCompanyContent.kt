/*
 * Two Compose pieces for the report-a-company screen that share state held by the caller.
 * selectedKindIndex picks between the kind list and the text box, isSubmitting locks the list, the
 * box and the send button while a report is out, and reportContent holds the typed text. Both read
 * the kinds from the activity's view model on each composition, and the send bar passes the chosen
 * kind's id with activity.jobId to submitReport.
 */
package tw.com.ixralor.view.jobDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ixralor.R

/**
 * The report kinds from the server; once one is picked (selectedKindIndex), that kind and a box
 * for what happened. The list leaves room for the bottom bar (bottomBarHeight, in px).
 */
@Composable
fun ReportKindList(
    listState: LazyListState,
    activity: ReportCompanyActivity,
    isSubmitting: MutableState<Boolean>,
    reportContent: MutableState<TextFieldValue>,
    focusManager: FocusManager,
    bottomBarHeight: MutableFloatState,
    selectedKindIndex: MutableIntState
) {
    val kinds = activity.viewModel.reportJobKinds
    // LocalDensity converts the bar height from pixels to dp, so the spacer matches the bar on any
    // screen.
    val bottomSpace = with(LocalDensity.current) { bottomBarHeight.floatValue.toDp() }
    // -1 means nothing is picked; an index past the end, say 5 when only 3 kinds are loaded, also
    // falls back to the list.
    if (selectedKindIndex.intValue == -1 || selectedKindIndex.intValue >= kinds.size) {
        LazyColumn(state = listState) {
            itemsIndexed(kinds) { index, kind ->
                BasicText(kind.text, Modifier.fillMaxWidth()
                    .clickable(enabled = !isSubmitting.value) {
                        focusManager.clearFocus()
                        selectedKindIndex.intValue = index
                    }
                    .padding(16.dp), TextStyle(fontSize = 16.sp))
            }
            // A trailing spacer as tall as the bottom bar lets the last kind scroll clear of it.
            item { Spacer(Modifier.height(bottomSpace)) }
        }
    } else {
        Column(Modifier.padding(16.dp)) {
            // The check above keeps this index within the kinds.
            BasicText(kinds[selectedKindIndex.intValue].text, style = TextStyle(fontSize = 16.sp))
            BasicTextField(
                value = reportContent.value,
                onValueChange = { reportContent.value = it },
                enabled = !isSubmitting.value,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(160.dp)
                    .border(1.dp, Color.LightGray).padding(8.dp)
            )
            Spacer(Modifier.height(bottomSpace))
        }
    }
}

/** The send button: it takes a picked kind and sends it with the text, once at a time. */
@Composable
fun ReportSubmitBar(
    selectedKindIndex: MutableIntState,
    activity: ReportCompanyActivity,
    reportContent: MutableState<TextFieldValue>,
    isSubmitting: MutableState<Boolean>
) {
    val kinds = activity.viewModel.reportJobKinds
    val index = selectedKindIndex.intValue
    // index in kinds.indices rules out -1 and stale indices, e.g. 3 when only 3 kinds exist.
    val enabled = index in kinds.indices && !isSubmitting.value
    BasicText(stringResource(R.string.report_company_submit),
        Modifier.fillMaxWidth()
            .background(if (enabled) Color(0xFFFF7A00) else Color.LightGray)
            .clickable(enabled = enabled) {
                // Set before the request so the button and list disable at once and a second tap
                // cannot send again.
                isSubmitting.value = true
                activity.viewModel.submitReport(activity.jobId, kinds[index].id, reportContent.value.text) {
                    // Only this callback turns sending off again, which re-enables the button, the
                    // list and the text field.
                    isSubmitting.value = false
                }
            }
            .padding(14.dp),
        TextStyle(color = Color.White, fontSize = 16.sp))
}
