/*
 * Builds the people list in Compose. ItemListContent collects two flows of ListItem as state and
 * passes their current snapshots to ItemList. ItemList joins them and shows a LazyColumn: a sticky
 * header with the count, then one text row per person. A new list from either flow recomposes the
 * list with the latest snapshot of both.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.flow.Flow

/** The people screen's theme. */
@Composable
fun PexTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** The people list of two sources (trainers, then attendees), each as it changes. */
@Composable
fun ItemListContent(first: Flow<List<ListItem>>, second: Flow<List<ListItem>>) {
    // Each flow starts from an empty list, so its part of the list stays empty until that flow
    // first emits.
    val firstItems by first.collectAsState(emptyList())
    val secondItems by second.collectAsState(emptyList())
    ItemListComposable.ItemList(firstItems, secondItems)
}

object ItemListComposable {
    /** The people in the talk under a header with their count, the viewer's own row marked. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun ItemList(firstItems: List<ListItem>, secondItems: List<ListItem>) {
        // The second list is appended, so trainers come first. The header counts both lists: 2
        // trainers and 5 attendees give 7. A person found in both lists is shown and counted
        // twice.
        val items = firstItems + secondItems
        LazyColumn {
            stickyHeader {
                Text(
                    stringResource(R.string.total_count, items.size),
                    Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(16.dp),
                    fontSize = 16.sp
                )
            }
            // No key is given, so rows are tracked by position. A null name shows as an empty
            // string, also inside the "you" form.
            items(items) { item ->
                Text(
                    if (item.isSelf) stringResource(R.string.name_with_you, item.name.orEmpty()) else item.name.orEmpty(),
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    fontSize = 16.sp
                )
            }
        }
    }
}
