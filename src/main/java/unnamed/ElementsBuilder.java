/*
 * Collects elements into four parallel lists (names, descriptors, annotations and optional flags),
 * where index i of each list describes the same element, while a name set rejects duplicates.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class ElementsBuilder
{

    public List<? extends Annotation> annotations = EmptyItemList.INSTANCE;

    public final ArrayList elementNames = new ArrayList();

    public final HashSet elementNameSet = new HashSet();

    public final ArrayList descriptors = new ArrayList();

    public final ArrayList elementAnnotations = new ArrayList();

    public final ArrayList elementOptional = new ArrayList();

    public ElementsBuilder( String str )
    {
        Intrinsics.checkNotNullParameter( str, "serialName" );
    }

    public static void addElement$default( ElementsBuilder elementsBuilder, String str, ElementDescriptor descriptor )
    {
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        Objects.requireNonNull( elementsBuilder );
        Intrinsics.checkNotNullParameter( descriptor, "descriptor" );
        // The duplicate check runs before any list grows, so a rejected name leaves the four lists
        // the same length.
        if( !elementsBuilder.elementNameSet.add( str ) )
        {
            throw new IllegalArgumentException( StringUtils.concat3( "Element with name '", str, "' is already registered" ).toString() );
        }
        elementsBuilder.elementNames.add( str );
        elementsBuilder.descriptors.add( descriptor );
        // Every element added this way gets no annotations and an optional flag of false.
        elementsBuilder.elementAnnotations.add( emptyList );
        elementsBuilder.elementOptional.add( Boolean.FALSE );
    }
}
