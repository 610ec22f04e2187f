/*
 * Represents navigation requests as a family of immutable event objects, with one nested subclass
 * for each kind of request. Requests that carry no data are singletons reached through a static
 * INSTANCE field. They keep Object's equals and hashCode, so they compare by identity. Requests
 * that carry data hold it in public final fields set once in the constructor, and override equals,
 * hashCode and toString over exactly those fields. Most fields are compared with equals, but some
 * RefineParams and TypeOfShowingDocument fields are compared by reference with ==. Parameters that
 * must not be null are checked with Kotlin's Intrinsics.checkNotNullParameter, and hashCode reads
 * those fields without a null guard, while nullable fields add 0 when null.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import com.torlerex.data.model.refine.RefineParams;
import text.TextBuilders;
import util.Hashing;

import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.player.AudioItem;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.Dc;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.data.model.search.Record;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own. Each kind of request is a nested subclass, and any data it has lives
 * in that subclass's final fields.
 */
public abstract class NavigationEvent {
    public static final class AudioFragmentNavigation extends NavigationEvent {
        /**
         * Required: the constructor rejects null, which is why hashCode can call
         * identifier.hashCode() directly.
         */
        public final String identifier;
        /**
         * May be null. No check is made, and hashCode counts a null sound as 0.
         */
        public final Sound sound;
        public final String url;

        public AudioFragmentNavigation(final String identifier, final Sound sound, final String url) {
            super();
            // Throws at construction when identifier is null. sound and url are stored as given,
            // null included.
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            this.identifier = identifier;
            this.sound = sound;
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AudioFragmentNavigation)) {
                return false;
            }
            AudioFragmentNavigation that = (AudioFragmentNavigation) other;
            // Intrinsics.areEqual treats two nulls as equal and a null on one side only as
            // unequal. Events that both lack a sound or a url therefore still match.
            return Intrinsics.areEqual(this.identifier, that.identifier)
                    && Intrinsics.areEqual(this.sound, that.sound)
                    && Intrinsics.areEqual(this.url, that.url);
        }

        @Override
        public final int hashCode() {
            // Combines the fields in declaration order with multiplier 31. For identifier hash i,
            // sound hash s and url hash u, the result is (i*31 + s)*31 + u, where s or u is 0 for
            // a null field. Because equals compares exactly these three fields, equal events
            // always hash alike.
            int result = this.identifier.hashCode() * 31;
            result = ((this.sound == null ? 0 : this.sound.hashCode()) + result) * 31;
            return (this.url == null ? 0 : this.url.hashCode()) + result;
        }

        @Override
        public final String toString() {
            // The builder already holds everything up to "url=". TextBuilders receives the url and
            // the closing parenthesis to finish the text.
            return TextBuilders.buildWithString(new StringBuilder("AudioFragmentNavigation(identifier=")
                    .append(this.identifier).append(", sound=").append(this.sound).append(", url="), this.url, ")");
        }
    }

    public static final class AudioCloseNavigation extends NavigationEvent {
        /**
         * Carries no data and keeps Object's equals. A separately constructed AudioCloseNavigation
         * would not equal this one, so this shared instance is the value to pass and compare.
         */
        public static final AudioCloseNavigation INSTANCE = new AudioCloseNavigation();

    }

    public static final class AudioScrollToNavigation extends NavigationEvent {
        /**
         * Stored without a range check, so a negative or out-of-range position is kept as given.
         */
        public final int index;

        public AudioScrollToNavigation(final int index) {
            this.index = index;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AudioScrollToNavigation)) {
                return false;
            }
            AudioScrollToNavigation that = (AudioScrollToNavigation) other;
            return this.index == that.index;
        }

        @Override
        public final int hashCode() {
            // The int itself is the hash: index 5 hashes to 5, and equal indices always hash
            // alike.
            return this.index;
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithInt(new StringBuilder("AudioScrollToNavigation(index="), this.index, ")");
        }
    }

    public static final class BackFromLinkedNavigation extends NavigationEvent {
        /**
         * Required non-null by the constructor check, so hashCode calls its hashCode without a
         * guard.
         */
        public final TypeOfShowingDocument typeOfShowingDocument;

        public BackFromLinkedNavigation(final TypeOfShowingDocument typeOfShowingDocument) {
            super();
            Intrinsics.checkNotNullParameter(typeOfShowingDocument, "typeOfShowingDocument");
            this.typeOfShowingDocument = typeOfShowingDocument;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BackFromLinkedNavigation)) {
                return false;
            }
            BackFromLinkedNavigation that = (BackFromLinkedNavigation) other;
            // Compared with ==, by reference rather than equals. hashCode uses the same single
            // field, so events that pass this test hash alike.
            return this.typeOfShowingDocument == that.typeOfShowingDocument;
        }

        @Override
        public final int hashCode() {
            return this.typeOfShowingDocument.hashCode();
        }

        @Override
        public final String toString() {
            return "BackFromLinkedNavigation(typeOfShowingDocument=" + this.typeOfShowingDocument + ")";
        }
    }

    public static final class BackNavigation extends NavigationEvent {
        /**
         * Singleton with no data that compares equal only to itself.
         */
        public static final BackNavigation INSTANCE = new BackNavigation();

    }

    public static final class CategoryActivityNavigation extends NavigationEvent {
        /**
         * May be null. Unlike CategoryToRefineActivityNavigation.currentItem, it has no
         * constructor check.
         */
        public final RefineParams category;

        public CategoryActivityNavigation(final RefineParams category) {
            this.category = category;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryActivityNavigation)) {
                return false;
            }
            CategoryActivityNavigation that = (CategoryActivityNavigation) other;
            // Uses == rather than equals, so two events match only when they hold the very same
            // RefineParams object, or when both hold null. hashCode maps null to 0.
            return this.category == that.category;
        }

        @Override
        public final int hashCode() {
            return this.category == null ? 0 : this.category.hashCode();
        }

        @Override
        public final String toString() {
            return "CategoryActivityNavigation(category=" + this.category + ")";
        }
    }

    public static final class CategoryToRefineActivityNavigation extends NavigationEvent {
        public final RefineParams currentItem;

        public CategoryToRefineActivityNavigation(final RefineParams currentItem) {
            super();
            // Throws at construction on null, which lets hashCode skip the null guard that
            // CategoryActivityNavigation needs.
            Intrinsics.checkNotNullParameter(currentItem, "currentItem");
            this.currentItem = currentItem;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryToRefineActivityNavigation)) {
                return false;
            }
            CategoryToRefineActivityNavigation that = (CategoryToRefineActivityNavigation) other;
            // A reference comparison, as in CategoryActivityNavigation, so equal-looking but
            // distinct RefineParams objects do not match.
            return this.currentItem == that.currentItem;
        }

        @Override
        public final int hashCode() {
            return this.currentItem.hashCode();
        }

        @Override
        public final String toString() {
            return "CategoryToRefineActivityNavigation(currentItem=" + this.currentItem + ")";
        }
    }

    public static final class ClearSearchNavigation extends NavigationEvent {
        /**
         * Data-free singleton compared by identity.
         */
        public static final ClearSearchNavigation INSTANCE = new ClearSearchNavigation();

    }

    public static final class DayActivityNavigation extends NavigationEvent {
        /**
         * Required. days may be null and is kept as the caller's list without copying, so later
         * changes to that list show up in equals and hashCode.
         */
        public final Record record;
        public final ArrayList<Day> days;

        public DayActivityNavigation(final Record record, final ArrayList<Day> days) {
            super();
            Intrinsics.checkNotNullParameter(record, "record");
            this.record = record;
            this.days = days;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DayActivityNavigation)) {
                return false;
            }
            DayActivityNavigation that = (DayActivityNavigation) other;
            return Intrinsics.areEqual(this.record, that.record)
                    && Intrinsics.areEqual(this.days, that.days);
        }

        @Override
        public final int hashCode() {
            // With record hash r and list hash d, the result is r*31 + d. ArrayList's hash depends
            // on every element and their order, and a null list adds 0.
            int result = this.record.hashCode() * 31;
            return (this.days == null ? 0 : this.days.hashCode()) + result;
        }

        @Override
        public final String toString() {
            return "DayActivityNavigation(record=" + this.record + ", day=" + this.days + ")";
        }
    }

    public static final class ExitNavigation extends NavigationEvent {
        /**
         * Data-free singleton. Like the other INSTANCE classes below, it relies on identity
         * equality.
         */
        public static final ExitNavigation INSTANCE = new ExitNavigation();

    }

    public static final class FavoritesNavigation extends NavigationEvent {
        public static final FavoritesNavigation INSTANCE = new FavoritesNavigation();

    }

    public static final class FinishNavigation extends NavigationEvent {
        public static final FinishNavigation INSTANCE = new FinishNavigation();

    }

    public static final class HelpNavigation extends NavigationEvent {
        public static final HelpNavigation INSTANCE = new HelpNavigation();

    }

    public static final class SettingsNavigation extends NavigationEvent {
        public static final SettingsNavigation INSTANCE = new SettingsNavigation();

    }

    public static final class AboutNavigation extends NavigationEvent {
        public static final AboutNavigation INSTANCE = new AboutNavigation();

    }

    public static final class ProfileNavigation extends NavigationEvent {
        public static final ProfileNavigation INSTANCE = new ProfileNavigation();

    }

    public static final class HistoryNavigation extends NavigationEvent {
        public static final HistoryNavigation INSTANCE = new HistoryNavigation();

    }

    public static final class HomeActivityNavigation extends NavigationEvent {
        /**
         * Null when the event is built through the no-argument constructor.
         */
        public final String id;

        public HomeActivityNavigation() {
            // Delegates with a null id. Every event built this way equals every other one and
            // hashes to 0.
            this(null);
        }

        public HomeActivityNavigation(final String id) {
            this.id = id;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HomeActivityNavigation)) {
                return false;
            }
            HomeActivityNavigation that = (HomeActivityNavigation) other;
            // Two null ids count as equal here, matching the 0 that hashCode gives for null.
            return Intrinsics.areEqual(this.id, that.id);
        }

        @Override
        public final int hashCode() {
            String id = this.id;
            return id == null ? 0 : id.hashCode();
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithString(new StringBuilder("HomeActivityNavigation(id="), this.id, ")");
        }
    }

    public static final class ImageFragmentNavigation extends NavigationEvent {
        /**
         * Both identifier and book are required by the constructor checks below.
         */
        public final String identifier;
        public final Book book;

        public ImageFragmentNavigation(final String identifier, final Book book) {
            super();
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(book, "book");
            this.identifier = identifier;
            this.book = book;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageFragmentNavigation)) {
                return false;
            }
            ImageFragmentNavigation that = (ImageFragmentNavigation) other;
            return Intrinsics.areEqual(this.identifier, that.identifier)
                    && Intrinsics.areEqual(this.book, that.book);
        }

        @Override
        public final int hashCode() {
            // The identifier hash times 31 plus the book hash. Neither field can be null, so no
            // guards are needed.
            int result = this.identifier.hashCode() * 31;
            return this.book.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "ImageFragmentNavigation(identifier=" + this.identifier + ", book=" + this.book + ")";
        }
    }

    public static final class ImageScrollToNavigation extends NavigationEvent {
        /**
         * Stored without a range check, like AudioScrollToNavigation.index. The hash is the index
         * itself.
         */
        public final int index;

        public ImageScrollToNavigation(final int index) {
            this.index = index;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageScrollToNavigation)) {
                return false;
            }
            ImageScrollToNavigation that = (ImageScrollToNavigation) other;
            return this.index == that.index;
        }

        @Override
        public final int hashCode() {
            return this.index;
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithInt(new StringBuilder("ImageScrollToNavigation(index="), this.index, ")");
        }
    }

    public static final class InfoActivityNavigation extends NavigationEvent {
        /**
         * Required, as is firstIndexationDate. Both are checked before assignment.
         */
        public final Dc document;
        public final String firstIndexationDate;

        public InfoActivityNavigation(final Dc document, final String firstIndexationDate) {
            super();
            Intrinsics.checkNotNullParameter(document, "document");
            Intrinsics.checkNotNullParameter(firstIndexationDate, "firstIndexationDate");
            this.document = document;
            this.firstIndexationDate = firstIndexationDate;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InfoActivityNavigation)) {
                return false;
            }
            InfoActivityNavigation that = (InfoActivityNavigation) other;
            return Intrinsics.areEqual(this.document, that.document)
                    && Intrinsics.areEqual(this.firstIndexationDate, that.firstIndexationDate);
        }

        @Override
        public final int hashCode() {
            // The document hash times 31 plus the date string's hash. Both fields are non-null, so
            // neither needs a guard.
            int result = this.document.hashCode() * 31;
            return this.firstIndexationDate.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "InfoActivityNavigation(document=" + this.document + ", firstIndexationDate="
                    + this.firstIndexationDate + ")";
        }
    }

    public static final class InitAudioPlayerNavigation extends NavigationEvent {
        /**
         * Kept by reference, not copied. Adding, removing or reordering items afterwards changes
         * what equals and hashCode report for this event.
         */
        public final ArrayList<AudioItem> audioItems;
        /**
         * Stored without a check against audioItems.size(), so an index outside the list is kept
         * as given.
         */
        public final int itemIndex;

        /**
         * Takes the index first and the list second, which is the reverse of the order that
         * equals, hashCode and toString use.
         */
        public InitAudioPlayerNavigation(final int itemIndex, final ArrayList<AudioItem> audioItems) {
            super();
            // The null check reports the parameter as "audioItemList", the same label toString
            // prints for this field.
            Intrinsics.checkNotNullParameter(audioItems, "audioItemList");
            this.audioItems = audioItems;
            this.itemIndex = itemIndex;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InitAudioPlayerNavigation)) {
                return false;
            }
            InitAudioPlayerNavigation that = (InitAudioPlayerNavigation) other;
            return Intrinsics.areEqual(this.audioItems, that.audioItems)
                    && this.itemIndex == that.itemIndex;
        }

        @Override
        public final int hashCode() {
            // For example, a list whose hashCode is 10 with itemIndex 2 gives 10*31 + 2 = 312.
            return this.audioItems.hashCode() * 31 + this.itemIndex;
        }

        @Override
        public final String toString() {
            return "InitAudioPlayerNavigation(audioItemList=" + this.audioItems + ", itemIndex=" + this.itemIndex + ")";
        }
    }

    public static final class InitVideoPlayerNavigation extends NavigationEvent {
        /**
         * Required here, whereas VideoFragmentNavigation accepts a null url.
         */
        public final String url;

        public InitVideoPlayerNavigation(final String url) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InitVideoPlayerNavigation)) {
                return false;
            }
            InitVideoPlayerNavigation that = (InitVideoPlayerNavigation) other;
            return Intrinsics.areEqual(this.url, that.url);
        }

        @Override
        public final int hashCode() {
            // Needs no null guard because the constructor rejected a null url.
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithString(new StringBuilder("InitVideoPlayerNavigation(url="), this.url, ")");
        }
    }

    public static final class LinkedDocumentFragmentNavigation extends NavigationEvent {
        /**
         * Only linkedDocument and searchedWord are null-checked. numberOfRecords and
         * typeOfShowingDocument may arrive as null.
         */
        public final Record linkedDocument;
        public final String searchedWord;
        /**
         * Held as text rather than as a number, and stored unchecked.
         */
        public final String numberOfRecords;
        public final TypeOfShowingDocument typeOfShowingDocument;

        public LinkedDocumentFragmentNavigation(final Record linkedDocument,
                                                final String searchedWord,
                                                final String numberOfRecords,
                                                final TypeOfShowingDocument typeOfShowingDocument) {
            super();
            Intrinsics.checkNotNullParameter(linkedDocument, "linkedDocument");
            Intrinsics.checkNotNullParameter(searchedWord, "searchedWord");
            this.linkedDocument = linkedDocument;
            this.searchedWord = searchedWord;
            this.numberOfRecords = numberOfRecords;
            this.typeOfShowingDocument = typeOfShowingDocument;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkedDocumentFragmentNavigation)) {
                return false;
            }
            LinkedDocumentFragmentNavigation that = (LinkedDocumentFragmentNavigation) other;
            // The first three fields use areEqual, which tolerates null. typeOfShowingDocument is
            // compared with ==, by reference.
            return Intrinsics.areEqual(this.linkedDocument, that.linkedDocument)
                    && Intrinsics.areEqual(this.searchedWord, that.searchedWord)
                    && Intrinsics.areEqual(this.numberOfRecords, that.numberOfRecords)
                    && this.typeOfShowingDocument == that.typeOfShowingDocument;
        }

        @Override
        public final int hashCode() {
            // Seeds the hash with linkedDocument's hash times 31, then folds in searchedWord and
            // then numberOfRecords through Hashing.accumulate with multiplier 31. It finally adds
            // typeOfShowingDocument's hash, or 0 when that field is null. This is the same field
            // order that equals checks.
            int result = Hashing.accumulate(
                    Hashing.accumulate(this.linkedDocument.hashCode() * 31, 31, this.searchedWord),
                    31, this.numberOfRecords);
            return (this.typeOfShowingDocument == null ? 0 : this.typeOfShowingDocument.hashCode()) + result;
        }

        @Override
        public final String toString() {
            return "LinkedDocumentFragmentNavigation(linkedDocument=" + this.linkedDocument + ", searchedWord="
                    + this.searchedWord + ", numberOfRecords=" + this.numberOfRecords + ", typeOfShowingDocument="
                    + this.typeOfShowingDocument + ")";
        }
    }

    public static final class LoginNavigation extends NavigationEvent {
        /**
         * Data-free singleton compared by identity.
         */
        public static final LoginNavigation INSTANCE = new LoginNavigation();

    }

    public static final class LogoutNavigation extends NavigationEvent {
        public static final LogoutNavigation INSTANCE = new LogoutNavigation();

    }

    public static final class MonthActivityNavigation extends NavigationEvent {
        /**
         * Both record and year are required, and year is held as a String.
         */
        public final Record record;
        public final String year;

        public MonthActivityNavigation(final Record record, final String year) {
            super();
            Intrinsics.checkNotNullParameter(record, "record");
            Intrinsics.checkNotNullParameter(year, "year");
            this.record = record;
            this.year = year;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MonthActivityNavigation)) {
                return false;
            }
            MonthActivityNavigation that = (MonthActivityNavigation) other;
            return Intrinsics.areEqual(this.record, that.record)
                    && Intrinsics.areEqual(this.year, that.year);
        }

        @Override
        public final int hashCode() {
            // The record hash times 31 plus the year hash, with no null guards because the
            // constructor checked both.
            int result = this.record.hashCode() * 31;
            return this.year.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "MonthActivityNavigation(record=" + this.record + ", year=" + this.year + ")";
        }
    }

    public static final class NoOpNavigation extends NavigationEvent {
        /**
         * Carries no data. Like the other singletons, it compares equal only to its own INSTANCE.
         */
        public static final NoOpNavigation INSTANCE = new NoOpNavigation();

    }

    public static final class SplashNavigation extends NavigationEvent {
        public static final SplashNavigation INSTANCE = new SplashNavigation();

    }


    public static final class OnActivityResultNavigation extends NavigationEvent {
        /**
         * Stored as given, with no check on its value. data may be null.
         */
        public final int code;
        public final Intent data;

        public OnActivityResultNavigation(final int code, final Intent data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnActivityResultNavigation)) {
                return false;
            }
            OnActivityResultNavigation that = (OnActivityResultNavigation) other;
            // The int code is compared with ==, and data goes through areEqual, so two null
            // intents match.
            return this.code == that.code
                    && Intrinsics.areEqual(this.data, that.data);
        }

        @Override
        public final int hashCode() {
            // For example, code 3 with a null data gives 3*31 + 0 = 93.
            int result = this.code * 31;
            Intent data = this.data;
            return result + (data == null ? 0 : data.hashCode());
        }

        @Override
        public final String toString() {
            return "OnActivityResultNavigation(code=" + this.code + ", data=" + this.data + ")";
        }
    }

    public static final class NextNavigation extends NavigationEvent {
        public static final NextNavigation INSTANCE = new NextNavigation();

    }

    public static final class NoticeNavigation extends NavigationEvent {
        public static final NoticeNavigation INSTANCE = new NoticeNavigation();

    }

    public static final class PeriodicActivityNavigation extends NavigationEvent {
        /**
         * Required by the constructor check, which lets hashCode return record.hashCode()
         * directly.
         */
        public final Record record;

        public PeriodicActivityNavigation(final Record record) {
            super();
            Intrinsics.checkNotNullParameter(record, "record");
            this.record = record;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PeriodicActivityNavigation)) {
                return false;
            }
            PeriodicActivityNavigation that = (PeriodicActivityNavigation) other;
            return Intrinsics.areEqual(this.record, that.record);
        }

        @Override
        public final int hashCode() {
            return this.record.hashCode();
        }

        @Override
        public final String toString() {
            return "PeriodicActivityNavigation(record=" + this.record + ")";
        }
    }

    public static final class PlayerDetailsActivityNavigation extends NavigationEvent {
        /**
         * Only id is required. The other four fields are boxed Booleans or a String and can hold
         * null, except fromSplash, which is always FALSE.
         */
        public final String id;
        public final String index;
        public final Boolean fromPlayerGallery;
        public final Boolean fromPlayerSearch;
        /**
         * Every constructor sets this to FALSE and no parameter reaches it, yet equals, hashCode
         * and toString still include it.
         */
        public final Boolean fromSplash;

        public PlayerDetailsActivityNavigation(final String id) {
            // Passes mask 14 = 2 + 4 + 8. index becomes null and both flags become FALSE whatever
            // the placeholder arguments are, so only id comes from the caller.
            this(id, null, null, null, 14);
        }

        public PlayerDetailsActivityNavigation(final String id, final String index,
                                               final Boolean fromPlayerGallery,
                                               final Boolean fromPlayerSearch) {
            // Passes mask 0, so index and both flags are taken exactly as given, null included.
            this(id, index, fromPlayerGallery, fromPlayerSearch, 0);
        }

        // Bits of defaultsMask select the default for index (2), fromPlayerGallery (4) and fromPlayerSearch (8).
        public PlayerDetailsActivityNavigation(final String id, final String index,
                                               final Boolean fromPlayerGallery,
                                               final Boolean fromPlayerSearch,
                                               final int defaultsMask) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            // For example, mask 6 (2 + 4) makes index null and fromPlayerGallery FALSE, but
            // fromPlayerSearch keeps its argument, even a null one.
            this.index = (defaultsMask & 2) != 0 ? null : index;
            this.fromPlayerGallery = (defaultsMask & 4) != 0 ? Boolean.FALSE : fromPlayerGallery;
            this.fromPlayerSearch = (defaultsMask & 8) != 0 ? Boolean.FALSE : fromPlayerSearch;
            this.fromSplash = Boolean.FALSE;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerDetailsActivityNavigation)) {
                return false;
            }
            PlayerDetailsActivityNavigation that = (PlayerDetailsActivityNavigation) other;
            // All five fields go through areEqual. A flag left as null therefore differs from one
            // set to FALSE.
            return Intrinsics.areEqual(this.id, that.id)
                    && Intrinsics.areEqual(this.index, that.index)
                    && Intrinsics.areEqual(this.fromPlayerGallery, that.fromPlayerGallery)
                    && Intrinsics.areEqual(this.fromPlayerSearch, that.fromPlayerSearch)
                    && Intrinsics.areEqual(this.fromSplash, that.fromSplash);
        }

        @Override
        public final int hashCode() {
            // Chains the five fields in declaration order with multiplier 31, counting each null
            // field as 0. The result is ((((id*31 + index)*31 + gallery)*31 + search)*31 +
            // splash).
            int result = this.id.hashCode() * 31;
            String index = this.index;
            result = (result + (index == null ? 0 : index.hashCode())) * 31;
            Boolean fromPlayerGallery = this.fromPlayerGallery;
            result = (result + (fromPlayerGallery == null ? 0 : fromPlayerGallery.hashCode())) * 31;
            Boolean fromPlayerSearch = this.fromPlayerSearch;
            result = (result + (fromPlayerSearch == null ? 0 : fromPlayerSearch.hashCode())) * 31;
            Boolean fromSplash = this.fromSplash;
            return result + (fromSplash != null ? fromSplash.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PlayerDetailsActivityNavigation(id=" + this.id + ", index=" + this.index + ", fromPlayerGallery="
                    + this.fromPlayerGallery + ", fromPlayerSearch=" + this.fromPlayerSearch + ", fromSplash="
                    + this.fromSplash + ")";
        }
    }

    public static final class PlayerFragmentNavigationFromDetails extends NavigationEvent {
        /**
         * A primitive boolean, so it cannot be null and has no constructor check.
         */
        public final boolean isSearch;

        public PlayerFragmentNavigationFromDetails(final boolean isSearch) {
            this.isSearch = isSearch;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerFragmentNavigationFromDetails)) {
                return false;
            }
            PlayerFragmentNavigationFromDetails that = (PlayerFragmentNavigationFromDetails) other;
            return this.isSearch == that.isSearch;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
            // matches Boolean.valueOf(isSearch).hashCode().
            return this.isSearch ? 1231 : 1237;
        }

        @Override
        public final String toString() {
            return "PlayerFragmentNavigationFromDetails(isSearch=" + this.isSearch + ")";
        }
    }

    public static final class PlayerFragmentSearchToolbarSetupNavigation extends NavigationEvent {
        /**
         * May be null. hashCode maps null to 0, and equals treats two null contents as equal.
         */
        public final String content;

        public PlayerFragmentSearchToolbarSetupNavigation(final String content) {
            this.content = content;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerFragmentSearchToolbarSetupNavigation)) {
                return false;
            }
            PlayerFragmentSearchToolbarSetupNavigation that = (PlayerFragmentSearchToolbarSetupNavigation) other;
            return Intrinsics.areEqual(this.content, that.content);
        }

        @Override
        public final int hashCode() {
            return this.content == null ? 0 : this.content.hashCode();
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithString(
                    new StringBuilder("PlayerFragmentSearchToolbarSetupNavigation(content="), this.content, ")");
        }
    }

    /** The query typed in the Player tab's search field is submitted: the tab searches its document. */
    public static final class PlayerSearchNavigation extends NavigationEvent {
        public static final PlayerSearchNavigation INSTANCE = new PlayerSearchNavigation();

    }

    public static final class PlayerFragmentToolbarSetupNavigation extends NavigationEvent {
        /**
         * Required, unlike PlayerFragmentSearchToolbarSetupNavigation.content, so hashCode calls
         * title.hashCode() without a guard.
         */
        public final String title;

        public PlayerFragmentToolbarSetupNavigation(final String title) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerFragmentToolbarSetupNavigation)) {
                return false;
            }
            PlayerFragmentToolbarSetupNavigation that = (PlayerFragmentToolbarSetupNavigation) other;
            return Intrinsics.areEqual(this.title, that.title);
        }

        @Override
        public final int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithString(
                    new StringBuilder("PlayerFragmentToolbarSetupNavigation(title="), this.title, ")");
        }
    }

    public static final class PreviousNavigation extends NavigationEvent {
        public static final PreviousNavigation INSTANCE = new PreviousNavigation();

    }

    public static final class RefineToNewSearchFragmentNavigation extends NavigationEvent {
        public final String searchedWord;
        /**
         * May be null. searchedWord is the only checked field.
         */
        public final RefineParams searchedCategory;

        public RefineToNewSearchFragmentNavigation(final String searchedWord, final RefineParams searchedCategory) {
            super();
            Intrinsics.checkNotNullParameter(searchedWord, "searchedWord");
            this.searchedWord = searchedWord;
            this.searchedCategory = searchedCategory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefineToNewSearchFragmentNavigation)) {
                return false;
            }
            RefineToNewSearchFragmentNavigation that = (RefineToNewSearchFragmentNavigation) other;
            // The word goes through areEqual, but the category is compared with ==, so only the
            // same RefineParams object, or two nulls, match.
            return Intrinsics.areEqual(this.searchedWord, that.searchedWord)
                    && this.searchedCategory == that.searchedCategory;
        }

        @Override
        public final int hashCode() {
            // For example, a word hash of 4 with a null category gives 4*31 + 0 = 124.
            int result = this.searchedWord.hashCode() * 31;
            return (this.searchedCategory == null ? 0 : this.searchedCategory.hashCode()) + result;
        }

        @Override
        public final String toString() {
            return "RefineToNewSearchFragmentNavigation(searchedWord=" + this.searchedWord + ", searchedCategory="
                    + this.searchedCategory + ")";
        }
    }

    public static final class ReloadNavigation extends NavigationEvent {
        /**
         * Data-free singleton. ReloadNavigation, RefreshNavigation and RetryNavigation are
         * distinct classes, and none of them equals another.
         */
        public static final ReloadNavigation INSTANCE = new ReloadNavigation();

    }

    public static final class RefreshNavigation extends NavigationEvent {
        public static final RefreshNavigation INSTANCE = new RefreshNavigation();

    }

    public static final class RetryNavigation extends NavigationEvent {
        public static final RetryNavigation INSTANCE = new RetryNavigation();

    }

    public static final class SearchFromRefineNavigation extends NavigationEvent {
        /**
         * May be null. No check is made, and hashCode returns 0 for null.
         */
        public final Refine refine;

        public SearchFromRefineNavigation(final Refine refine) {
            this.refine = refine;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchFromRefineNavigation)) {
                return false;
            }
            SearchFromRefineNavigation that = (SearchFromRefineNavigation) other;
            return Intrinsics.areEqual(this.refine, that.refine);
        }

        @Override
        public final int hashCode() {
            return this.refine == null ? 0 : this.refine.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchFromRefineNavigation(refine=" + this.refine + ")";
        }
    }

    public static final class SearchRefineNavigation extends NavigationEvent {
        public final Refine refine;

        public SearchRefineNavigation(final Refine refine) {
            this.refine = refine;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // This class has the same shape as SearchFromRefineNavigation, but the instanceof test
            // names this final class. A SearchRefineNavigation never equals a
            // SearchFromRefineNavigation, even when both hold the same Refine.
            if (!(other instanceof SearchRefineNavigation)) {
                return false;
            }
            SearchRefineNavigation that = (SearchRefineNavigation) other;
            return Intrinsics.areEqual(this.refine, that.refine);
        }

        @Override
        public final int hashCode() {
            return this.refine == null ? 0 : this.refine.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchRefineNavigation(refine=" + this.refine + ")";
        }
    }

    public static final class ShareDocument extends NavigationEvent {
        /**
         * Neither uri nor shareIntent is checked, so both may be null.
         */
        public final Uri uri;
        public final Intent shareIntent;

        public ShareDocument(final Uri uri, final Intent shareIntent) {
            this.uri = uri;
            this.shareIntent = shareIntent;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareDocument)) {
                return false;
            }
            ShareDocument that = (ShareDocument) other;
            return Intrinsics.areEqual(this.uri, that.uri)
                    && Intrinsics.areEqual(this.shareIntent, that.shareIntent);
        }

        @Override
        public final int hashCode() {
            // Unlike most two-field hashes here, the first field is guarded too. With both fields
            // null, the hash is 0*31 + 0 = 0.
            int result = (this.uri == null ? 0 : this.uri.hashCode()) * 31;
            return (this.shareIntent == null ? 0 : this.shareIntent.hashCode()) + result;
        }

        @Override
        public final String toString() {
            return "ShareDocument(uri=" + this.uri + ", shareIntent=" + this.shareIntent + ")";
        }
    }

    public static final class SignUpNavigation extends NavigationEvent {
        public static final SignUpNavigation INSTANCE = new SignUpNavigation();

    }

    public static final class TypeActivityNavigation extends NavigationEvent {
        /**
         * Required and kept by reference. Changing the list later changes this event's equality
         * and hash.
         */
        public final ArrayList<RefineInfoTypeItem> list;
        public final int codeResult;

        /**
         * Takes codeResult first and the list second, which is the reverse of the order used by
         * equals and hashCode.
         */
        public TypeActivityNavigation(final int codeResult, final ArrayList<RefineInfoTypeItem> list) {
            super();
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
            this.codeResult = codeResult;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TypeActivityNavigation)) {
                return false;
            }
            TypeActivityNavigation that = (TypeActivityNavigation) other;
            return Intrinsics.areEqual(this.list, that.list)
                    && this.codeResult == that.codeResult;
        }

        @Override
        public final int hashCode() {
            // For example, a list hash of 7 with codeResult 1 gives 7*31 + 1 = 218.
            return this.list.hashCode() * 31 + this.codeResult;
        }

        @Override
        public final String toString() {
            // Appends the list and the codeResult label to the builder. TextBuilders then adds the
            // int and the closing parenthesis.
            return TextBuilders.buildWithInt(new StringBuilder("TypeActivityNavigation(list=").append(this.list)
                    .append(", codeResult="), this.codeResult, ")");
        }
    }

    public static final class TypeToRefineActivityNavigation extends NavigationEvent {
        /**
         * Required by the constructor check. Unlike CategoryToRefineActivityNavigation, this field
         * is compared with equals, not ==.
         */
        public final RefineInfoTypeItem currentItem;

        public TypeToRefineActivityNavigation(final RefineInfoTypeItem currentItem) {
            super();
            Intrinsics.checkNotNullParameter(currentItem, "currentItem");
            this.currentItem = currentItem;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TypeToRefineActivityNavigation)) {
                return false;
            }
            TypeToRefineActivityNavigation that = (TypeToRefineActivityNavigation) other;
            // Compares the items by value through areEqual, so two distinct but equal
            // RefineInfoTypeItem objects match.
            return Intrinsics.areEqual(this.currentItem, that.currentItem);
        }

        @Override
        public final int hashCode() {
            return this.currentItem.hashCode();
        }

        @Override
        public final String toString() {
            return "TypeToRefineActivityNavigation(currentItem=" + this.currentItem + ")";
        }
    }

    public static final class VideoFragmentNavigation extends NavigationEvent {
        /**
         * May be null, unlike InitVideoPlayerNavigation.url, which the constructor checks.
         */
        public final String url;

        public VideoFragmentNavigation(final String url) {
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoFragmentNavigation)) {
                return false;
            }
            VideoFragmentNavigation that = (VideoFragmentNavigation) other;
            return Intrinsics.areEqual(this.url, that.url);
        }

        @Override
        public final int hashCode() {
            // A null url hashes to 0, matching equals, where two null urls count as equal.
            return this.url == null ? 0 : this.url.hashCode();
        }

        @Override
        public final String toString() {
            return TextBuilders.buildWithString(new StringBuilder("VideoFragmentNavigation(url="), this.url, ")");
        }
    }
}
