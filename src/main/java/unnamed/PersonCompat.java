/*
 * Mutable mirror of android.app.Person's name, icon, URI, key, and bot and important flags.
 * Factory.fromPerson reads a Person into a Builder, converting its platform Icon to IconCompat by
 * type, and the constructor takes the Builder's field values; Factory.toPerson goes back through
 * Person.Builder. Both conversions use android.app.Person, which needs API 28.
 */
package unnamed;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * Assigns the builder's current values; reassigning builder fields later does not touch this
     * object.
     */
    public PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }

    public static final class Factory {
        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat iconCompat = null;
            // A Person without an icon leaves iconCompat null, and toPerson then passes null to
            // setIcon.
            if (person.getIcon() != null) {
                Icon icon = person.getIcon();
                PorterDuff.Mode mode = IconCompat.k;
                Objects.requireNonNull(icon);
                // Icon types: 2 = resource, 4 = URI, 6 = adaptive URI, anything else is wrapped as is.
                int c = IconCompat.a.c(icon);
                if (c != 2) {
                    if (c == 4) {
                        Uri d = IconCompat.a.d(icon);
                        // requireNonNull makes a missing Uri or string throw NullPointerException
                        // instead of storing null.
                        Objects.requireNonNull(d);
                        String uri = d.toString();
                        Objects.requireNonNull(uri);
                        iconCompat = new IconCompat(4);
                        iconCompat.b = uri;
                    } else if (c != 6) {
                        // Any other type keeps the platform Icon object itself inside an
                        // IconCompat created with -1.
                        IconCompat iconCompat3 = new IconCompat(-1);
                        iconCompat = iconCompat3;
                        iconCompat.b = icon;
                    } else {
                        Uri d2 = IconCompat.a.d(icon);
                        Objects.requireNonNull(d2);
                        String uri2 = d2.toString();
                        Objects.requireNonNull(uri2);
                        iconCompat = new IconCompat(6);
                        iconCompat.b = uri2;
                    }
                } else {
                    iconCompat = IconCompat.b(IconCompat.a.b(icon), IconCompat.a.a(icon));
                }
            }
            builder.icon = iconCompat;
            // The remaining fields are copied directly, so fromPerson followed by toPerson keeps
            // name, URI, key and both flags unchanged.
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }

        public static Person toPerson(PersonCompat personCompat) {
            Person.Builder name = new Person.Builder().setName(personCompat.name);
            IconCompat iconCompat = personCompat.icon;
            Icon icon = null;
            if (iconCompat != null) {
                Objects.requireNonNull(iconCompat);
                // Only a non-null IconCompat is converted back to a platform Icon.
                icon = IconCompat.a.f(iconCompat, null);
            }
            return name.setIcon(icon).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }
    }

    public static final class Builder {
        /**
         * Builder fields start null or false, so unset fields pass through as such.
         */
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;

        public Builder() {
        }
    }
}
