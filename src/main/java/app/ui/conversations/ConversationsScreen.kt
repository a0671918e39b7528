/*
 * Renders a drawer that lists chat threads from ConversationsViewModel, with pull-to-refresh,
 * paging as the user nears the end, and an empty state. ConversationsDrawerContent collects the
 * view model's flows and picks one of three bodies: a full-area spinner, EmptyStateBody or
 * ThreadListBody. The list asks for further pages through onLoadNextPage, and each row is drawn by
 * ThreadItem. ThreadItem uses the shared top-level formatters to turn a thread's ISO timestamp
 * into a label for today or yesterday, or else into a Persian-calendar date.
 */
package app.ui.conversations

import android.icu.util.Calendar
import android.icu.util.ULocale
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.ThemeVariables
import app.ui.theme.AppFonts.fontFamily as appFontFamily
import com.briteza.app.R
import com.briteza.app.domain.model.AiChatThread
import com.briteza.app.ui.conversations.ConversationsViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses timestamps that end in a numeric zone offset such as +03:30, or Z. The pattern has no
 * fraction field, so input must first pass through fractionRegex. Every ThreadItem shares this one
 * top-level instance.
 */
val isoDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
/**
 * The -u-ca-persian extension selects the Persian calendar. Calendar instances and
 * persianDateFormat built with this locale therefore count years, months and days in that
 * calendar.
 */
val persianLocale = ULocale("fa-IR-u-ca-persian")
/**
 * Used only when a timestamp is neither today nor yesterday. It prints year/month/day in the
 * Persian calendar from persianLocale.
 */
val persianDateFormat = android.icu.text.SimpleDateFormat("yyyy/MM/dd", persianLocale)

// Strips fractional seconds so the timestamp matches isoDateFormat
val fractionRegex = "\\.\\d+".toRegex()

/**
 * Shown when there are no threads to list. Wrapping the button in PullToRefreshBox still lets the
 * user pull to retry the load. The fill-size column centres the single button in whatever space
 * the caller's modifier gives it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmptyStateBody(
    modifier: Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onStartChat: () -> Unit
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StartChatButton(onStartChat)
        }
    }
}

/**
 * A fixed 200 by 48 dp pill. clip comes before clickable so the press ripple is cut to the rounded
 * shape, not drawn as a rectangle.
 */
@Composable
fun StartChatButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .width(200.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeVariables.primary, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(0f.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "شروع گفتگو با هوش نمونه",
            style = TextStyle(
                color = ThemeVariables.primaryOnPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
        )
    }
}

/**
 * Shows the threads in a lazy list inside pull-to-refresh. It requests the next page when the user
 * scrolls near the bottom, and appends a spinner row while a page is loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadListBody(
    modifier: Modifier,
    threads: List<AiChatThread>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    onLoadNextPage: () -> Unit,
    onRefresh: () -> Unit,
    onThreadClick: (AiChatThread) -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf recomputes on each layout pass but only notifies readers when the Boolean
    // changes. This keeps the LaunchedEffect below from restarting on every scroll frame.
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // True once the last visible index is within three of the end. For example, with 20
            // items an index of 17 or more triggers. While loading, the spinner row is counted in
            // totalItemsCount.
            lastVisibleItem != null && lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 3
        }
    }

    // This is keyed on shouldLoadMore and isLoading, so it runs when the flag flips or a load
    // ends, not on every scroll. A flag still true after a page arrives asks for the next one.
    LaunchedEffect(shouldLoadMore, isLoading) {
        // isLoading is read when the effect starts; onLoadNextPage itself stops when there are no
        // more pages. A trigger that fires during a load waits for the load to end.
        if (shouldLoadMore && !isLoading) {
            onLoadNextPage()
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize()
        ) {
            // Keys keep each row's state tied to its thread when pages are appended or the list
            // refreshes. A thread without an id falls back to its hashCode.
            items(threads, key = { it.id ?: it.hashCode() }) { thread ->
                ThreadItem(
                    thread = thread,
                    onClick = { onThreadClick(thread) }
                )
            }
            // Emitted after the threads, so the spinner sits at the bottom and shifts the near-end
            // threshold by one item while it is shown.
            if (isLoading) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = ThemeVariables.primary,
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Circular back control: the 64 dp corner radius exceeds half of the 40 dp size, so the clip is a
 * full circle. The arrow drawable is rotated 180 degrees, so it points opposite to the asset.
 */
@Composable
fun BackButton(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(64.dp))
            .background(ThemeVariables.primaryContainer, RoundedCornerShape(64.dp))
            .clickable(onClick = onBack)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_backarrow),
            "Back",
            modifier = Modifier
                .size(24.dp)
                .rotate(180f),
            tint = ThemeVariables.primaryOnPrimaryContainer
        )
    }
}

/**
 * The title is centred across the full-width bar, while the back button is aligned to the start
 * edge on top of it. This keeps the title centred whatever width the button takes.
 */
@Composable
fun TopBar(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(ThemeVariables.surfaceContainerLowest)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) { BackButton(onBack) }
        Text(
            "لیست گفتگوها",
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 26.6.sp
            )
        )
    }
}

/**
 * Drawer body wired to a ConversationsViewModel obtained through Hilt. It observes thread,
 * loading, refreshing, empty and error state and passes the view model's refresh and loadNextPage
 * down as callbacks.
 */
@Composable
fun ConversationsDrawerContent(
    isOpen: Boolean,
    onClose: () -> Unit,
    onThreadClick: (AiChatThread) -> Unit,
    viewModel: ConversationsViewModel = hiltViewModel()
) {
    viewModel.sessionState.collectAsState()
    val threads by viewModel.sessionUiState.collectAsState()
    val isLoading by viewModel.loadingState.collectAsState()
    val isRefreshing by viewModel.refreshingState.collectAsState()
    val isEmpty by viewModel.emptyState.collectAsState()
    val error by viewModel.errorState.collectAsState()

    // Load threads when drawer opens
    LaunchedEffect(isOpen) {
        // The effect restarts whenever isOpen changes, so every opening calls loadThreads again.
        // Closing only cancels the effect and loads nothing.
        if (isOpen) {
            viewModel.loadThreads()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeVariables.surfaceContainerLowest)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(0f.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(onClose)

        // The full-area spinner appears only for a refresh with nothing yet to show. Once threads
        // exist, refreshes use the pull indicator and the list stays visible. With an error, an
        // empty list falls through to the empty state, where the user can pull to retry.
        if (isRefreshing && threads.isEmpty() && !error) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = ThemeVariables.primary
                )
            }
        } else if (threads.isEmpty()) {
            // The start-chat action is wired to onClose, so pressing it closes the drawer.
            EmptyStateBody(Modifier.weight(1f), isRefreshing, viewModel::refresh, onClose)
        } else {
            // Both refresh and paging go straight to the view model. The list itself only decides
            // when to ask for a page.
            ThreadListBody(Modifier.weight(1f), threads, isLoading, isRefreshing, isEmpty, viewModel::loadNextPage, viewModel::refresh, onThreadClick)
        }
    }
}

/**
 * One row made of three parts: a single-line title, a preview chosen by the first assistant
 * status, and a calendar icon with the formatted activity date.
 */
@Composable
fun ThreadItem(
    thread: AiChatThread,
    onClick: () -> Unit
) {
    // Recomputed only when lastActivity changes. If parsing throws, or returns a null Date, the
    // raw lastActivity string is shown instead.
    val formattedDate = remember(thread.lastActivity) {
        try {
            // For example, a time part such as 10:15:30.123+03:30 becomes 10:15:30+03:30, which
            // isoDateFormat can parse.
            val cleanDate = fractionRegex.replace(thread.lastActivity, "")
            val date = isoDateFormat.parse(cleanDate)
            if (date != null) {
                val c = Calendar.getInstance(persianLocale)
                val today = Calendar.getInstance(persianLocale)
                // Calendar.add rolls back across the year boundary. On the first day of a Persian
                // year, this lands on the last day of the previous year.
                val yesterday = Calendar.getInstance(persianLocale).apply {
                    add(Calendar.DAY_OF_YEAR, -1)
                }

                c.time = date

                fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
                    // ERA, YEAR and DAY_OF_YEAR together identify one Persian-calendar day.
                    // DAY_OF_YEAR alone would also match the same day in other years.
                    return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                }

                when {
                    // Checked before yesterday. Any other date falls to the formatted Persian
                    // yyyy/MM/dd string.
                    isSameDay(c, today) -> "امروز"
                    isSameDay(c, yesterday) -> "دیروز"
                    else -> persianDateFormat.format(date)
                }
            } else thread.lastActivity
        } catch (e: Exception) {
            thread.lastActivity
        }
    }
    // Shared by both preview variants below so they render alike.
    val styles = TextStyle(
        color = ThemeVariables.surfaceOnSurfaceVariant,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Right,
        lineHeight = 26.6.sp
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4f.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = thread.title ?: "",
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Right,
                lineHeight = 21.sp
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // completed shows the assistant content only when it is not blank, up to two lines. failed
        // and null show no preview, and any other status value shows a fixed progress message.
        when (thread.firstAssistantStatus) {
            "completed" -> {
                val content = thread.firstAssistantContent ?: ""
                if (content.isNotBlank()) {
                    Text(
                        content,
                        style = styles,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            "failed" -> Unit
            null -> Unit
            else -> Text(
                "در حال تولید پاسخ....",
                style = styles
            )
        }

        // The date label always appears, whatever the status, using the value computed above.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4f.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_calendar),
                null,
                modifier = Modifier.size(14.dp),
                tint = ThemeVariables.surfaceOnSurfaceVariant
            )
            Text(
                text = formattedDate,
                style = TextStyle(
                    color = ThemeVariables.surfaceOnSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Right,
                    lineHeight = 18.sp
                )
            )
        }
    }
}
