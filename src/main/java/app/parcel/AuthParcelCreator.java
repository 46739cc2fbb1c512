/*
 * Rebuilds objects from Parcel data, with the kind value fixed at construction choosing both the
 * array type newArray creates and the reader branch createFromParcel runs. Each reader branch
 * follows the same pattern. ParcelReader.readHeader yields an end position, then a loop reads one
 * int header per field, takes its low 16 bits as the field id, and hands the header to a typed
 * ParcelReader helper or to skipField until dataPosition reaches end. Fields absent from the
 * parcel keep their Java defaults, and a repeated id overwrites the earlier value. The object is
 * built only after the end position is checked, through checkEnd or, in the three branches that
 * record which fields were present, an inline test that throws ParcelParseException.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import errors.ParcelParseException;
import parcelutil.ParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One Creator class serves every listed type; because kind is final, a single instance is bound to
 * exactly one type, so each type needs its own instance built with its own kind value.
 */
public final class AuthParcelCreator implements Parcelable.Creator {
    /**
     * Read by both newArray and createFromParcel; values 0 to 28 each select a named type, while
     * every other int, negative values included, falls to the SignInConfiguration branch in both
     * switches.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is not rejected but silently maps to
     * the default branch of each switch.
     */
    public AuthParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Builds an array of length size for this kind's type, with every slot null; a negative size
     * makes the array creation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The case numbers here must stay in step with those in createFromParcel so that arrays
        // and elements agree; for example kind 9 gives Credential[size] here and a Credential
        // there.
        switch (this.kind) {
            case 0:
                return new TaggedValue[size];
            case 1:
                return new settings.FeatureFlags[size];
            case 2:
                return new pairs.StringPair[size];
            case 3:
                return new pairs.StringIntPair[size];
            case 4:
                return new tracked.RecordBatch[size];
            case 5:
                return new tracked.StringListGroup[size];
            case 6:
                return new tracked.Record[size];
            case 7:
                return new tracked.RecordPayload[size];
            case 8:
                return new tracked.PayloadStatus[size];
            case 9:
                return new Credential[size];
            case 10:
                return new CredentialPickerConfig[size];
            case 11:
                return new credentials.CredentialQuery[size];
            case 12:
                return new HintRequest[size];
            case 13:
                return new IdToken[size];
            case 14:
                return new identity.OptionsRequest[size];
            case 15:
                return new identity.IntentResult[size];
            case 16:
                return new identity.CodeRequest[size];
            case 17:
                return new identity.IntentRequest[size];
            case 18:
                return new identity.TokenOptions[size];
            case 19:
                return new identity.ToggleOption[size];
            case 20:
                return new SaveAccountLinkingTokenRequest[size];
            case 21:
                return new identity.IntentHolder[size];
            case 22:
                return new identity.PairRequest[size];
            case 23:
                return new identity.IntentResponse[size];
            case 24:
                return new identity.ProfileCredential[size];
            case 25:
                return new identity.StringCredential[size];
            case 26:
                return new proxydata.DataRequest[size];
            case 27:
                return new proxydata.DataResponse[size];
            case 28:
                return new statusinfo.StatusBundle[size];
            // Catches every kind outside 0 to 28, matching the default reader branch at the end of
            // createFromParcel.
            default:
                return new SignInConfiguration[size];
        }
    }

    /**
     * Returns a newly built object of this kind's type, read from the parcel's current position up
     * to the end position its header gives.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These boxed ids are created on every call but used only by kinds 4, 6 and 7, where they
        // are added to presentFields to record which field ids the parcel actually held.
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;
        Integer five = 5;
        Integer six = 6;
        switch (this.kind) {
            case 0: {
                // The returned end is the position just past this object's data; every loop below
                // uses it as its stop bound.
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                int value = 0;
                // Termination relies on each helper and skipField moving dataPosition forward; a
                // field that did not advance the position would leave the loop stuck below end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting an int to char keeps only its low 16 bits, so a header of 0x00040001
                    // gives id 1 and the name is read; the higher bits are not inspected here, but
                    // the whole header is passed on to the helper.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        // Ids other than 1 and 2 are stepped over rather than rejected, so a
                        // parcel carrying extra fields still yields a TaggedValue from the ones
                        // recognised.
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                // Verifies the loop finished on the end position before any object is built; the
                // object is only returned if this call returns normally.
                ParcelReader.checkEnd(end, parcel);
                // If id 1 never appeared, name stays null, and if id 2 never appeared, value stays
                // 0.
                return new TaggedValue(name, value);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                String label = null;
                boolean thirdFlag = false;
                float scale = 0.0f;
                int count = 0;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each case ends in continue, which restarts the while loop directly; this has
                    // the same effect as the break used in later branches, since nothing follows
                    // the switch inside the loop.
                    switch ((char) header) {
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 4:
                            label = ParcelReader.readString(header, parcel);
                            continue;
                        case 5:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 6:
                            // The float is read with a raw Parcel call instead of a typed helper,
                            // so the field size is checked first against 4, the byte width of a
                            // float, before readFloat consumes it.
                            ParcelReader.checkSize(parcel, header, 4);
                            scale = parcel.readFloat();
                            continue;
                        case 7:
                            count = ParcelReader.readInt(header, parcel);
                            continue;
                        case 8:
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 9:
                            fifthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 10:
                            sixthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        // Id 1 has no case in this branch, so it is skipped along with any other
                        // unlisted id.
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow field ids 2 through 10 in order; a parcel holding only id 4
                // yields a FeatureFlags with that label, every flag false, scale 0.0f and count 0.
                return new settings.FeatureFlags(firstFlag, secondFlag, label, thirdFlag, scale, count, fourthFlag, fifthFlag, sixthFlag);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        second = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Either string stays null when its id is missing; with ids 1 and 2 both present,
                // first comes from id 1 and second from id 2.
                return new pairs.StringPair(first, second);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Reads the same layout as kind 0, a string under id 1 and an int under id 2, but
                // builds a different type.
                return new pairs.StringIntPair(name, value);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                // Records which field ids were seen, using the boxed ids from the top of the
                // method; a repeated id adds an equal Integer again, so the set still holds it
                // only once.
                HashSet presentFields = new HashSet();
                ArrayList records = null;
                tracked.StringListGroup stringLists = null;
                int version = 0;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readInt(header, parcel);
                        presentFields.add(one);
                    } else if (fieldId == 2) {
                        // Each list element is parsed through tracked.Record.CREATOR, so nested
                        // records are read with that type's own creator rather than by this
                        // branch.
                        records = ParcelReader.readTypedList(parcel, header, tracked.Record.CREATOR);
                        presentFields.add(two);
                    } else if (fieldId == 3) {
                        count = ParcelReader.readInt(header, parcel);
                        presentFields.add(three);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The nested object is read through tracked.StringListGroup.CREATOR and
                        // cast back from the helper's return type.
                        stringLists = (tracked.StringListGroup) ParcelReader.readParcelable(parcel, header, tracked.StringListGroup.CREATOR);
                        presentFields.add(four);
                    }
                }
                // The loop only exits once dataPosition is at or past end, so failing this test
                // means a field read past the end; for example end 100 with the last field
                // finishing at 108 throws with the message ending in 100.
                if (parcel.dataPosition() == end) {
                    // presentFields goes first so the object can tell an absent field from one set
                    // to its default; a parcel with only ids 1 and 3 gives the set {1, 3} with
                    // records and stringLists null.
                    return new tracked.RecordBatch(presentFields, version, records, count, stringLists);
                }
                throw new ParcelParseException(textutil.StringUtils.concat("Overread allowed size end=", end), parcel);
            }
            // Reads an int under id 1 and up to five string lists under ids 2 to 6, each list
            // staying null when its id is missing.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            firstList = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 3:
                            secondList = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 4:
                            thirdList = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 5:
                            fourthList = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 6:
                            fifthList = ParcelReader.readStringList(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // List arguments follow ids 2 to 6 in order, after the version read from id 1.
                return new tracked.StringListGroup(version, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                // Tracks the ids among 1 to 5 that occurred, in the same way as the record batch
                // branch above.
                HashSet presentFields = new HashSet();
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                tracked.RecordPayload payload = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readInt(header, parcel);
                        presentFields.add(one);
                    } else if (fieldId == 2) {
                        // The nested payload is parsed through tracked.RecordPayload.CREATOR,
                        // whose object can itself hold a nested PayloadStatus under id 6 of kind
                        // 7.
                        payload = (tracked.RecordPayload) ParcelReader.readParcelable(parcel, header, tracked.RecordPayload.CREATOR);
                        presentFields.add(two);
                    } else if (fieldId == 3) {
                        firstText = ParcelReader.readString(header, parcel);
                        presentFields.add(three);
                    } else if (fieldId == 4) {
                        secondText = ParcelReader.readString(header, parcel);
                        presentFields.add(four);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdText = ParcelReader.readString(header, parcel);
                        presentFields.add(five);
                    }
                }
                // As in kind 4, reaching this point with dataPosition not equal to end means the
                // last field ran past end, and the inline exception replaces checkEnd.
                if (parcel.dataPosition() == end) {
                    // The constructor receives payload before the three strings although payload
                    // has id 2 and the strings have ids 3, 4 and 5.
                    return new tracked.Record(presentFields, version, payload, firstText, secondText, thirdText);
                }
                throw new ParcelParseException(textutil.StringUtils.concat("Overread allowed size end=", end), parcel);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                // Collects ids 1 to 6 as they are read, which is why the method creates boxed
                // values up to six.
                HashSet presentFields = new HashSet();
                int version = 0;
                int code = 0;
                String name = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                tracked.PayloadStatus payloadStatus = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            presentFields.add(one);
                            continue;
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            presentFields.add(two);
                            continue;
                        case 3:
                            code = ParcelReader.readInt(header, parcel);
                            presentFields.add(three);
                            continue;
                        case 4:
                            // A missing id 4 leaves bytes null, distinct from an empty array sent
                            // in the parcel.
                            bytes = ParcelReader.readByteArray(header, parcel);
                            presentFields.add(four);
                            continue;
                        case 5:
                            // The PendingIntent is rebuilt through the platform's own
                            // PendingIntent.CREATOR.
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            presentFields.add(five);
                            continue;
                        case 6:
                            payloadStatus = (tracked.PayloadStatus) ParcelReader.readParcelable(parcel, header, tracked.PayloadStatus.CREATOR);
                            presentFields.add(six);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                // Same overread check as kinds 4 and 6; a short final field cannot reach here,
                // since the loop would have continued.
                if (parcel.dataPosition() == end) {
                    // Argument order matches field ids 1 to 6 except that name (id 2) comes before
                    // code (id 3) exactly as read, keeping presentFields first.
                    return new tracked.RecordPayload(presentFields, version, name, code, bytes, pendingIntent, payloadStatus);
                }
                throw new ParcelParseException(textutil.StringUtils.concat("Overread allowed size end=", end), parcel);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                // Held as a long and read with readLong under id 3; absent, it stays 0.
                long timestamp = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        timestamp = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondFlag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Constructor order is not id order: timestamp from id 3 comes first, then code
                // from id 1, then the flags from ids 2 and 4.
                return new tracked.PayloadStatus(timestamp, code, firstFlag, secondFlag);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                Uri uri = null;
                ArrayList tokens = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            second = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            // The Uri is rebuilt through Uri.CREATOR and stays null when id 3 is
                            // absent.
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        case 4:
                            // Builds the token list element by element through IdToken.CREATOR,
                            // the same type kind 13 reads on its own.
                            tokens = ParcelReader.readTypedList(parcel, header, IdToken.CREATOR);
                            continue;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            continue;
                        case 6:
                            fourth = ParcelReader.readString(header, parcel);
                            continue;
                        // Ids 7 and 8 have no case, so they go to skipField; the next two strings
                        // come from ids 9 and 10.
                        case 9:
                            fifth = ParcelReader.readString(header, parcel);
                            continue;
                        case 10:
                            sixth = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The eight arguments follow field ids 1 to 6, 9 and 10 in that order.
                return new Credential(first, second, uri, tokens, third, fourth, fifth, sixth);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                int mode = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        secondFlag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        thirdFlag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        // Id 4 holds an int while ids 1 to 3 hold booleans; all are read by their
                        // own typed helpers.
                        mode = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // version comes from id 1000 yet is the first constructor argument, followed by
                // mode from id 4 and the three flags from ids 1 to 3.
                return new CredentialPickerConfig(version, mode, firstFlag, secondFlag, thirdFlag);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                String[] accountTypes = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                boolean secondFlag = false;
                String firstText = null;
                String secondText = null;
                boolean thirdFlag = false;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1000 is handled outside the inner switch; inside it, break leaves only
                    // the switch, so the while loop goes on to the next header.
                    if (fieldId != 1000) {
                        switch (fieldId) {
                            case 1:
                                firstFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 2:
                                // Read as a String array, not a list, and null when id 2 is
                                // absent.
                                accountTypes = ParcelReader.readStringArray(header, parcel);
                                break;
                            case 3:
                                // Ids 3 and 4 both hold a CredentialPickerConfig, each parsed
                                // through that type's CREATOR into its own variable.
                                firstConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                                break;
                            case 4:
                                secondConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                                break;
                            case 5:
                                secondFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 6:
                                firstText = ParcelReader.readString(header, parcel);
                                break;
                            case 7:
                                secondText = ParcelReader.readString(header, parcel);
                                break;
                            case 8:
                                thirdFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            default:
                                ParcelReader.skipField(header, parcel);
                                break;
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // version from id 1000 leads the arguments; the rest follow ids 1 to 8 in order.
                return new credentials.CredentialQuery(version, firstFlag, accountTypes, firstConfig, secondConfig, secondFlag, firstText, secondText, thirdFlag);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                String[] accountTypes = null;
                String firstText = null;
                String secondText = null;
                CredentialPickerConfig pickerConfig = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Same two-level dispatch as kind 11: id 1000 first, then a switch over the
                    // remaining ids.
                    if (fieldId != 1000) {
                        switch (fieldId) {
                            case 1:
                                // Here the picker config sits under id 1, whereas kind 11 places
                                // its configs under ids 3 and 4.
                                pickerConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                                break;
                            case 2:
                                firstFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 3:
                                secondFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 4:
                                accountTypes = ParcelReader.readStringArray(header, parcel);
                                break;
                            case 5:
                                thirdFlag = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 6:
                                firstText = ParcelReader.readString(header, parcel);
                                break;
                            case 7:
                                secondText = ParcelReader.readString(header, parcel);
                                break;
                            default:
                                ParcelReader.skipField(header, parcel);
                                break;
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The string array from id 4 is passed after the two flags from ids 2 and 3,
                // matching id order; version from id 1000 comes first.
                return new HintRequest(version, pickerConfig, firstFlag, secondFlag, accountTypes, thirdFlag, firstText, secondText);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        second = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Same two-string layout as kinds 2 and 25, differing only in the type built.
                return new IdToken(first, second);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                int value = 0;
                boolean flag = false;
                identity.TokenOptions tokenOptions = null;
                identity.ToggleOption toggleOption = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Ids 1 and 2 hold nested objects parsed through their types' CREATOR
                        // fields, the same types kinds 19 and 18 build.
                        toggleOption = (identity.ToggleOption) ParcelReader.readParcelable(parcel, header, identity.ToggleOption.CREATOR);
                    } else if (fieldId == 2) {
                        tokenOptions = (identity.TokenOptions) ParcelReader.readParcelable(parcel, header, identity.TokenOptions.CREATOR);
                    } else if (fieldId == 3) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        flag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow ids 1 to 5 in order; absent nested objects are passed as null.
                return new identity.OptionsRequest(toggleOption, tokenOptions, name, flag, value);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; every other field is stepped over, so an empty parcel
                    // body yields an IntentResult with a null PendingIntent.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Kinds 15, 21 and 23 share this single-PendingIntent layout yet build three
                // different types.
                return new identity.IntentResult(pendingIntent);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; if it is absent the request is built with 0.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new identity.CodeRequest(value);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Four strings under ids 1 to 4 are followed by a boolean under id 5 and an
                    // int under id 6.
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            fourth = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The flag read from id 5 is passed first, ahead of the four strings from ids 1 to
                // 4.
                return new identity.IntentRequest(flag, first, second, third, fourth, value);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList names = null;
                String first = null;
                String second = null;
                String third = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Booleans sit under ids 1, 4 and 7, with strings and a string list between
                    // them.
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            // Read as a list of strings, unlike the String arrays of kinds 11 and
                            // 12.
                            names = ParcelReader.readStringList(header, parcel);
                            break;
                        case 7:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow ids 1 to 7 in order, so each flag lands between the strings as
                // laid out in the parcel.
                return new identity.TokenOptions(firstFlag, first, second, secondFlag, third, names, thirdFlag);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A single boolean under id 1; when it is absent, enabled stays false.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        enabled = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new identity.ToggleOption(enabled);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                String first = null;
                String second = null;
                ArrayList names = null;
                String third = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Reads six fields under ids 1 to 6 of mixed types, and the constructor below
                    // takes them in id order.
                    switch ((char) header) {
                        case 1:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            names = ParcelReader.readStringList(header, parcel);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The PendingIntent from id 1 leads and the int from id 6 closes the argument
                // list.
                return new SaveAccountLinkingTokenRequest(pendingIntent, first, second, names, third, value);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; every other field is stepped over.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new identity.IntentHolder(pendingIntent);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                identity.StringCredential credential = null;
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 holds a nested object parsed through
                        // identity.StringCredential.CREATOR, the type kind 25 builds.
                        credential = (identity.StringCredential) ParcelReader.readParcelable(parcel, header, identity.StringCredential.CREATOR);
                    } else if (fieldId == 2) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow ids 1 to 3 in order.
                return new identity.PairRequest(credential, name, value);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; every other field is stepped over.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new identity.IntentResponse(pendingIntent);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                Uri uri = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Strings fill ids 1 to 4 and 6 to 8, with a Uri under id 5 parsed through
                    // Uri.CREATOR.
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            fourth = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            fifth = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            sixth = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            seventh = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow ids 1 to 8 in order, the Uri fifth.
                return new identity.ProfileCredential(first, second, third, fourth, uri, fifth, sixth, seventh);
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only ids 1 and 2 are read; every other field is stepped over.
                    if (fieldId == 1) {
                        first = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        second = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new identity.StringCredential(first, second);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                Bundle bundle = null;
                byte[] bytes = null;
                String name = null;
                long timestamp = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 2 is reached only at the final else, after ids 1, 3, 4, 5 and 1000 have
                    // been ruled out.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        timestamp = ParcelReader.readLong(header, parcel);
                    } else if (fieldId == 4) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 5) {
                        // Reads a Bundle under id 5; it stays null when that id is absent.
                        bundle = ParcelReader.readBundle(header, parcel);
                    } else if (fieldId == 1000) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        code = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // version from id 1000 comes first, then name (id 1), code (id 2), timestamp (id
                // 3), bytes (id 4) and bundle (id 5).
                return new proxydata.DataRequest(version, name, code, timestamp, bytes, bundle);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                byte[] bytes = null;
                Bundle bundle = null;
                int statusCode = 0;
                int version = 0;
                int code = 0;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 5 and 1000 are tested in turn before falling through to skipField.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 3) {
                        statusCode = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 4) {
                        bundle = ParcelReader.readBundle(header, parcel);
                    } else if (fieldId == 5) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Constructor order is version, code, pendingIntent, statusCode, bundle, bytes,
                // which follows ids 1 to 5 after the version from id 1000.
                return new proxydata.DataResponse(version, code, pendingIntent, statusCode, bundle, bytes);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Two ints under ids 1 and 2 and a Bundle under id 3; missing ints stay 0 and
                    // a missing Bundle stays null.
                    if (fieldId == 1) {
                        first = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        second = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow ids 1 to 3 in order.
                return new statusinfo.StatusBundle(first, second, bundle);
            }
            // Handles every kind outside 0 to 28, matching the default of newArray so array and
            // element types agree.
            default: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only ids 2 and 5 are read; id 1 and any other id go to skipField.
                    if (fieldId == 2) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The options object is parsed through GoogleSignInOptions.CREATOR and
                        // stays null when id 5 is absent.
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Built from the string under id 2 and the options under id 5, either of which may
                // be null.
                return new SignInConfiguration(name, googleSignInOptions);
            }
        }
    }
}
