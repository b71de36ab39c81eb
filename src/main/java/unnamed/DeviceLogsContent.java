/*
 * Composable body, written as a two-argument lambda, that lays out a device-logs screen: a column
 * with a heading, a weighted lazy list of the log strings, and a row holding a spacer and a close
 * button wired to onClose. The composer arrives as the first argument and the caller's change
 * flags as the second. Layout nodes are created when the composer is inserting and reused
 * otherwise. Density, layout direction and view configuration are read from composition locals and
 * pushed into both the column node and the row node.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.resources.TextAppearance;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Objects;

public final class DeviceLogsContent extends Lambda implements Function2 {
    public final DeviceLogsState state;
    public final List<String> logEntries;
    public final CompletionCallback<Unit> onClose;
    /**
     * Change flags from the caller; only the bits kept by the 0xe mask are passed on to the button
     * call.
     */
    public final int changed;

    public DeviceLogsContent(DeviceLogsState deviceLogsState, List<String> list, CompletionCallback<Unit> completionCallback, int i) {
        super(2);
        this.state = deviceLogsState;
        this.logEntries = list;
        this.onClose = completionCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StateHolder composer = (StateHolder) p0;
        // When the flags masked with 0xb equal 2 and the composer reports it is skipping, nothing
        // is emitted and the composer jumps to the group end; otherwise the full layout below is
        // built.
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 modifier = Modifier2.Companion.INSTANCE;
            Modifier2 columnModifier = ModifierKt.applyDefaults(modifier);
            DeviceLogsState state = this.state;
            List<String> logEntries = this.logEntries;
            CompletionCallback<Unit> onClose = this.onClose;
            int changed = this.changed;
            // Column holding the title, the log list and a row with the close button
            composer.startReplaceableGroup(-483455358);
            LayoutArrangements arrangements = LayoutArrangements.INSTANCE;
            // The column is measured with the top arrangement and start alignment.
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutArrangements.top, ((Alignments.Defaults) null).start, composer);
            composer.startReplaceableGroup(-1323940314);
            LocalKey localDensity = Locals.density;
            DensityInfo density = (DensityInfo) composer.consume(localDensity);
            LocalKey localDirection = Locals.layoutDirection;
            DirectionInfo direction = (DirectionInfo) composer.consume(localDirection);
            LocalKey localViewConfig = Locals.viewConfig;
            ViewConfig viewConfig = (ViewConfig) composer.consume(localViewConfig);
            Objects.requireNonNull(UiNode.companion);
            NodeFactory.Constructor constructor = UiNode.Companion.constructorFactory;
            Function3<NodeUpdater<UiNode>, StateHolder, Integer, Unit> columnContent = ModifierMaterializer.materialize(columnModifier);
            // Without a NodeApplier the helper throws; should it ever return, the following throw
            // null raises NullPointerException, so building never continues with a wrong applier.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposeHelpers.throwInvalidApplier();
                throw null;
            }
            composer.startNode();
            // On first composition a node is built from the UiNode constructor; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            UiNode.Companion.SetPolicy setPolicy = UiNode.Companion.setPolicy;
            // Policy, density, direction and view configuration are pushed into the node in this
            // order, and the updater produced by the last step is handed to the materialized
            // modifier content.
            ComposeHelpers.updateNode(composer, columnPolicy, setPolicy);
            UiNode.Companion.SetDensity setDensity = UiNode.Companion.setDensity;
            ComposeHelpers.updateNode(composer, density, setDensity);
            UiNode.Companion.SetDirection setDirection = UiNode.Companion.setDirection;
            ComposeHelpers.updateNode(composer, direction, setDirection);
            UiNode.Companion.SetViewConfig setViewConfig = UiNode.Companion.setViewConfig;
            NodeUpdater columnUpdater = NodeUpdates.complete(composer, viewConfig, setViewConfig, composer);
            Integer zero = 0;
            ((ComposableBody) (Object) columnContent).invoke(columnUpdater, composer, zero);
            HashHelpers.setGroupHash(composer, 2058660585, -1163856341, 1623196609);
            TextAppearance headingStyle = ((TextStyles) composer.consume(TextStyleLocals.localTextStyles)).heading;
            float padding = 16;
            // Heading text in the heading style read from the local text styles; 16 is passed for
            // two of the four padding values.
            TextComposables.text("Device Logs", Paddings.padding(modifier, padding, 0.0F, 0.0F, padding, 6), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, headingStyle, composer, 6, 0, 32764);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // The log list receives the FillWeight modifier and the held DeviceLogsState, and its
            // items come from LogEntriesLambda over the captured entries.
            LazyLists.lazyColumn(new FillWeight(true), state, null, false, null, null, null, false, new LogEntriesLambda(logEntries), composer, 0, 252);
            composer.startReplaceableGroup(693286680);
            // The row reuses the same composition-local keys as the column, with start arrangement
            // and top alignment.
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(LayoutArrangements.start, ((Alignments.Defaults) null).top, composer);
            composer.startReplaceableGroup(-1323940314);
            DensityInfo rowDensity = (DensityInfo) composer.consume(localDensity);
            DirectionInfo rowDirection = (DirectionInfo) composer.consume(localDirection);
            ViewConfig rowViewConfig = (ViewConfig) composer.consume(localViewConfig);
            Function3<NodeUpdater<UiNode>, StateHolder, Integer, Unit> rowContent = ModifierMaterializer.materialize(modifier);
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposeHelpers.throwInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // setAll pushes all four row values in one call, in the same order the column used.
            NodeUpdater rowUpdater = NodeSetup.setAll(composer, composer, rowPolicy, setPolicy, composer, rowDensity, setDensity, composer, rowDirection, setDirection, composer, rowViewConfig, setViewConfig, composer);
            Integer rowZero = 0;
            ((ComposableBody) (Object) rowContent).invoke(rowUpdater, composer, rowZero);
            HashHelpers.setGroupHash(composer, 2058660585, -678309503, 13995997);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            FillWeight weight = new FillWeight(true);
            modifier.then(weight);
            // A weighted spacer is emitted before the button within the row.
            ComposeHelpers.spacer(weight, composer, 0);
            ButtonStyle buttonStyle = ButtonStyles.defaults(composer);
            DeviceLogsSingletons singletons = DeviceLogsSingletons.INSTANCE;
            // Clicking the button calls onClose; its content comes from
            // DeviceLogsSingletons.closeButtonContent.
            Buttons.button(onClose, null, false, null, null, null, null, buttonStyle, null, (Function3) DeviceLogsSingletons.closeButtonContent, composer, changed & 0xe | 0x30000000, 382);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The row node is ended before the column node, matching the nesting in which
            // startNode was called.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
