package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator<Object> {
    // Selects which class this creator reads and builds.
    public final int type;
    public ParcelCreator(int t) { this.type = t; }
    @Override
    public Object createFromParcel(Parcel p) {
        switch (this.type) {
            case 0:
                Bundle bundle = null;
                int holderEnd = parcel.ParcelReader.readHeader(p);
                while (p.dataPosition() < holderEnd) {
                    int holderHeader = p.readInt();
                    char holderId = (char) holderHeader;
                    switch(holderId) {
                        case '\u0001':
                            bundle = parcel.ParcelReader.readBundle(holderHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(holderHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(holderEnd, p);
                return new BundleHolder(bundle);
            case 1:
                Bundle bundle2 = null;
                int providerEnd = parcel.ParcelReader.readHeader(p);
                while (p.dataPosition() < providerEnd) {
                    int providerHeader = p.readInt();
                    char providerId = (char) providerHeader;
                    switch(providerId) {
                        case '\u0002':
                            bundle2 = parcel.ParcelReader.readBundle(providerHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(providerHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(providerEnd, p);
                return new ProviderInfo(bundle2);
            case 2:
                int recordEnd = parcel.ParcelReader.readHeader(p);

                String recordField2 = null;
                ProviderInfo recordField3 = null;
                String recordField4 = null;
                long recordField5 = 0L;
                while (p.dataPosition() < recordEnd) {
                    int recordHeader = p.readInt();
                    char recordId = (char) recordHeader;
                    switch(recordId) {
                        case '\u0002':
                            recordField2 = parcel.ParcelReader.readString(recordHeader, p);
                            break;
                        case '\u0003':
                            recordField3 = (ProviderInfo)parcel.ParcelReader.readParcelable(p, recordHeader, ProviderInfo.CREATOR);
                            break;
                        case '\u0004':
                            recordField4 = parcel.ParcelReader.readString(recordHeader, p);
                            break;
                        case '\u0005':
                            recordField5 = parcel.ParcelReader.readLong(recordHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(recordHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(recordEnd, p);
                return new ProviderRecord(recordField2, recordField3, recordField4, recordField5);
            case 3:
                int eventEnd = parcel.ParcelReader.readHeader(p);
                int eventField3 = 0;
                String eventField1 = null;
                long eventField2 = 0;
                while (p.dataPosition() < eventEnd) {
                    int eventHeader = p.readInt();
                    char eventId = (char) eventHeader;
                    switch(eventId) {
                        case '\u0001':
                            eventField1 = parcel.ParcelReader.readString(eventHeader, p);
                            break;
                        case '\u0002':
                            eventField2 = parcel.ParcelReader.readLong(eventHeader, p);
                            break;
                        case '\u0003':
                            eventField3 = parcel.ParcelReader.readInt(eventHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(eventHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(eventEnd, p);
                return new TimedEvent(eventField1, eventField2, eventField3);
            case 4:
                int readingEnd = parcel.ParcelReader.readHeader(p);

                int readingField1 = 0;
                String readingField2 = null;
                Long readingField4 = null;
                Float readingField5 = null;
                String readingField6 = null;
                String readingField7 = null;
                Double readingField8 = null;
                long readingField3 = 0;
                while (p.dataPosition() < readingEnd) {
                    int readingHeader = p.readInt();
                    char readingId = (char) readingHeader;
                    switch (readingId) {
                        case '\u0001':
                            readingField1 = parcel.ParcelReader.readInt(readingHeader, p);
                            break;
                        case '\u0002':
                            readingField2 = parcel.ParcelReader.readString(readingHeader, p);
                            break;
                        case '\u0003':
                            readingField3 = parcel.ParcelReader.readLong(readingHeader, p);
                            break;
                        case '\u0004':
                            readingField4 = parcel.ParcelReader.readLongObject(readingHeader, p);
                            break;
                        case '\u0005':
                            int readingSize = parcel.ParcelReader.readSize(readingHeader, p);
                            if (readingSize == 0) {
                                readingField5 = null;
                                break;
                            }
                            parcel.ParcelReader.validateSize(p, readingSize, 4);
                            Float val = p.readFloat();

                            readingField5 = val;
                            break;
                        case '\u0006':
                            readingField6 = parcel.ParcelReader.readString(readingHeader, p);
                            break;
                        case '\u0007':
                            readingField7 = parcel.ParcelReader.readString(readingHeader, p);
                            break;
                        case '\b':
                            int readingSize2 = parcel.ParcelReader.readSize(readingHeader, p);
                            if (readingSize2 == 0) {
                                readingField8 = null;
                                break;
                            }
                            parcel.ParcelReader.validateSize(p, readingSize2, 8);
                            Double val2 = p.readDouble();

                            readingField8 = val2;
                            break;
                        default:
                            parcel.ParcelReader.skipField(readingHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(readingEnd, p);
                return new SensorReading(readingField1, readingField2, readingField3, readingField4, readingField5, readingField6, readingField7, readingField8);
            case 5:
                int configEnd = parcel.ParcelReader.readHeader(p);
                String configField25 = "";
                String configField26 = "";
                String configField31 = "";
                String configField36 = "";
                long configField6 = 0;
                long configField7 = 0;
                long configField34 = 0;
                long configField29 = 0;
                long configField22 = 0;
                long configField14 = 0;
                long configField13 = 0;
                long configField11 = -2147483648;
                String configField2 = null;
                String configField3 = null;
                String configField4 = null;
                String configField5 = null;
                String configField8 = null;
                String configField19 = null;
                String configField12 = null;
                Boolean configField21 = null;
                ArrayList configField23 = null;
                String configField24 = null;
                String configField27 = null;
                String configField35 = null;
                boolean configField9 = true;
                boolean configField10 = false;
                int configField15 = 0;
                boolean configField16 = true;
                boolean configField18 = false;
                boolean configField28 = false;
                int configField30 = 100;
                int configField32 = 0;
                while (p.dataPosition() < configEnd) {
                    int configHeader = p.readInt();
                    char configId = (char) configHeader;
                    switch(configId) {
                        case '\u0002':
                            configField2 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0003':
                            configField3 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0004':
                            configField4 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0005':
                            configField5 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0006':
                            configField6 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\u0007':
                            configField7 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\b':
                            configField8 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\t':
                            configField9 = parcel.ParcelReader.readBoolean(configHeader, p);
                            break;
                        case '\n':
                            configField10 = parcel.ParcelReader.readBoolean(configHeader, p);
                            break;
                        case '\u000b':
                            configField11 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\f':
                            configField12 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\r':
                            configField13 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\u000e':
                            configField14 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\u000f':
                            configField15 = parcel.ParcelReader.readInt(configHeader, p);
                            break;
                        case '\u0010':
                            configField16 = parcel.ParcelReader.readBoolean(configHeader, p);
                            break;
                        case '\u0012':
                            configField18 = parcel.ParcelReader.readBoolean(configHeader, p);
                            break;
                        case '\u0013':
                            configField19 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0015':
                            int configSize = parcel.ParcelReader.readSize(configHeader, p);
                            if (configSize == 0) {
                                configField21 = null;
                                break;
                            }
                            parcel.ParcelReader.validateSize(p, configSize, 4);
                            Boolean configFlag = p.readInt() != 0;

                            configField21 = configFlag;
                            break;
                        case '\u0016':
                            configField22 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\u0017':
                            configField23 = parcel.ParcelReader.readStringList(configHeader, p);
                            break;
                        case '\u0018':
                            configField24 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u0019':
                            configField25 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u001a':
                            configField26 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u001b':
                            configField27 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '\u001c':
                            configField28 = parcel.ParcelReader.readBoolean(configHeader, p);
                            break;
                        case '\u001d':
                            configField29 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '\u001e':
                            configField30 = parcel.ParcelReader.readInt(configHeader, p);
                            break;
                        case '\u001f':
                            configField31 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case ' ':
                            configField32 = parcel.ParcelReader.readInt(configHeader, p);
                            break;
                        case '\"':
                            configField34 = parcel.ParcelReader.readLong(configHeader, p);
                            break;
                        case '#':
                            configField35 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        case '$':
                            configField36 = parcel.ParcelReader.readString(configHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(configHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(configEnd, p);
                return new DeviceConfig(configField2, configField3, configField4, configField5, configField6, configField7, configField8, configField9, configField10, configField11, configField12, configField13, configField14, configField15, configField16, configField18, configField19, configField21, configField22, configField23, configField24, configField25, configField26, configField27, configField28, configField29, configField30, configField31, configField32, configField34, configField35, configField36);
            case 6:
                int requestEnd = parcel.ParcelReader.readHeader(p);

                int requestField2 = 0;
                int requestField1 = 0;
                Intent requestField3 = null;

                while (p.dataPosition() < requestEnd) {
                    int requestHeader = p.readInt();
                    char requestId = (char) requestHeader;
                    switch(requestId) {
                        case '\u0001':
                            requestField1 = parcel.ParcelReader.readInt(requestHeader, p);
                            break;
                        case '\u0002':
                            requestField2 = parcel.ParcelReader.readInt(requestHeader, p);
                            break;
                        case '\u0003':
                            requestField3 = (Intent)parcel.ParcelReader.readParcelable(p, requestHeader, Intent.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(requestHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(requestEnd, p);
                return new service.ServiceRequest(requestField1, requestField2, requestField3);
            case 7:
                int tokenEnd = parcel.ParcelReader.readHeader(p);
                ArrayList tokenField1 = null;
                String tokenField2 = null;
                while (p.dataPosition() < tokenEnd) {
                    int tokenHeader = p.readInt();
                    char tokenId = (char) tokenHeader;
                    switch(tokenId) {
                        case '\u0001':
                            tokenField1 = parcel.ParcelReader.readStringList(tokenHeader, p);
                            break;
                        case '\u0002':
                            tokenField2 = parcel.ParcelReader.readString(tokenHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(tokenHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(tokenEnd, p);
                return new service.ServiceTokenInfo(tokenField2, tokenField1);
            case 8:
                int responseEnd = parcel.ParcelReader.readHeader(p);
                int responseField1 = 0;
                com.google.android.gms.common.internal.c0_2 responseField2 = null;
                while (p.dataPosition() < responseEnd) {
                    int responseHeader = p.readInt();
                    char responseId = (char) responseHeader;
                    switch(responseId) {
                        case '\u0001':
                            responseField1 = parcel.ParcelReader.readInt(responseHeader, p);
                            break;
                        case '\u0002':
                            responseField2 = (com.google.android.gms.common.internal.c0_2)parcel.ParcelReader.readParcelable(p, responseHeader, com.google.android.gms.common.internal.c0_2.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(responseHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(responseEnd, p);
                return new service.ServiceResponse(responseField1, responseField2);
            case 9:
                int statusEnd = parcel.ParcelReader.readHeader(p);
                int statusField1 = 0;
                status.StatusResult statusField2 = null;
                com.google.android.gms.common.internal.d0_2 statusField3 = null;
                while (p.dataPosition() < statusEnd) {
                    int statusHeader = p.readInt();
                    char statusId = (char) statusHeader;
                    switch(statusId) {
                        case '\u0001':
                            statusField1 = parcel.ParcelReader.readInt(statusHeader, p);
                            break;
                        case '\u0002':
                            statusField2 = (status.StatusResult)parcel.ParcelReader.readParcelable(p, statusHeader, status.StatusResult.CREATOR);
                            break;
                        case '\u0003':
                            statusField3 = (com.google.android.gms.common.internal.d0_2)parcel.ParcelReader.readParcelable(p, statusHeader, com.google.android.gms.common.internal.d0_2.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(statusHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(statusEnd, p);
                return new service.ServiceStatus(statusField1, statusField2, statusField3);
            case 10:
                return new entry.ParcelableEntry(p);
            case 11:
                com.google.android.material.datepicker.o_2 firstValue = (com.google.android.material.datepicker.o_2) p.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.o_2 secondValue = (com.google.android.material.datepicker.o_2) p.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.o_2 thirdValue = (com.google.android.material.datepicker.o_2) p.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 fourthValue = (com.google.android.material.datepicker.b_2) p.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                return new com.google.android.material.datepicker.c_2(firstValue, secondValue, fourthValue, thirdValue);
            case 12:
                long longValue = p.readLong();
                return new com.google.android.material.datepicker.d_2(longValue);
            case 13:
                int firstInt = p.readInt();
                int secondInt = p.readInt();
                return com.google.android.material.datepicker.o_2.a(firstInt, secondInt);
            case 14:
                return new payload.PayloadBlock(p);
            case 15:
                return new com.google.android.material.timepicker.g_2(p);
            case 16:
                PendingIntent pendingIntent = (PendingIntent) p.readParcelable(ReviewInfo.class.getClassLoader());
                boolean flag = p.readInt() != 0;
                return new pending.PendingAction(pendingIntent, flag);
            case 17:
                int accountEnd = parcel.ParcelReader.readHeader(p);
                String accountField1 = null;
                String accountField2 = null;
                String accountField5 = null;
                String accountField3 = null;
                String accountField4 = null;
                String accountField6 = null;
                String accountField8 = null;
                boolean accountField7 = false;
                while (p.dataPosition() < accountEnd) {
                    int accountHeader = p.readInt();
                    char accountId = (char) accountHeader;
                    switch(accountId) {
                        case '\u0001':
                            accountField1 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0002':
                            accountField2 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0003':
                            accountField3 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0004':
                            accountField4 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0005':
                            accountField5 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0006':
                            accountField6 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        case '\u0007':
                            accountField7 = parcel.ParcelReader.readBoolean(accountHeader, p);
                            break;
                        case '\b':
                            accountField8 = parcel.ParcelReader.readString(accountHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(accountHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(accountEnd, p);
                return new auth.AccountInfo(accountField1, accountField2, accountField5, accountField4, accountField3, accountField6, accountField7, accountField8);
            case 18:
                int credentialEnd = parcel.ParcelReader.readHeader(p);
                zzafm credentialField1 = null;
                auth.AccountInfo credentialField2 = null;
                String credentialField3 = null;
                String credentialField4 = null;
                ArrayList credentialField5 = null;
                ArrayList credentialField6 = null;
                String credentialField7 = null;
                Boolean credentialField8 = null;
                auth.TimeRange credentialField9 = null;
                records.ActionData credentialField11 = null;
                auth.ItemGroup credentialField12 = null;
                ArrayList credentialField13 = null;
                boolean credentialField10 = false;
                while (p.dataPosition() < credentialEnd) {
                    int credentialHeader = p.readInt();
                    char credentialId = (char) credentialHeader;
                    switch(credentialId) {
                        case '\u0001':
                            credentialField1 = (zzafm)parcel.ParcelReader.readParcelable(p, credentialHeader, zzafm.CREATOR);
                            break;
                        case '\u0002':
                            credentialField2 = (auth.AccountInfo)parcel.ParcelReader.readParcelable(p, credentialHeader, auth.AccountInfo.CREATOR);
                            break;
                        case '\u0003':
                            credentialField3 = parcel.ParcelReader.readString(credentialHeader, p);
                            break;
                        case '\u0004':
                            credentialField4 = parcel.ParcelReader.readString(credentialHeader, p);
                            break;
                        case '\u0005':
                            credentialField5 = parcel.ParcelReader.readTypedList(p, credentialHeader, auth.AccountInfo.CREATOR);
                            break;
                        case '\u0006':
                            credentialField6 = parcel.ParcelReader.readStringList(credentialHeader, p);
                            break;
                        case '\u0007':
                            credentialField7 = parcel.ParcelReader.readString(credentialHeader, p);
                            break;
                        case '\b':
                            int credentialSize = parcel.ParcelReader.readSize(credentialHeader, p);
                            if (credentialSize == 0) {
                                credentialField8 = null;
                                break;
                            }
                            parcel.ParcelReader.validateSize(p, credentialSize, 4);
                            Boolean credentialFlag = p.readInt() != 0;

                            credentialField8 = credentialFlag;
                            break;
                        case '\t':
                            credentialField9 = (auth.TimeRange)parcel.ParcelReader.readParcelable(p, credentialHeader, auth.TimeRange.CREATOR);
                            break;
                        case '\n':
                            credentialField10 = parcel.ParcelReader.readBoolean(credentialHeader, p);
                            break;
                        case '\u000b':
                            credentialField11 = (records.ActionData)parcel.ParcelReader.readParcelable(p, credentialHeader, records.ActionData.CREATOR);
                            break;
                        case '\f':
                            credentialField12 = (auth.ItemGroup)parcel.ParcelReader.readParcelable(p, credentialHeader, auth.ItemGroup.CREATOR);
                            break;
                        case '\r':
                            credentialField13 = parcel.ParcelReader.readTypedList(p, credentialHeader, zzafp.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(credentialHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(credentialEnd, p);
                return new auth.AuthCredentialBundle(credentialField1, credentialField2, credentialField3, credentialField4, credentialField5, credentialField6, credentialField7, credentialField8, credentialField9, credentialField10, credentialField11, credentialField12, credentialField13);
            case 19:
                int rangeEnd = parcel.ParcelReader.readHeader(p);
                long rangeField2 = 0;
                long rangeField1 = 0;
                while (p.dataPosition() < rangeEnd) {
                    int rangeHeader = p.readInt();
                    char rangeId = (char) rangeHeader;
                    switch(rangeId) {
                        case '\u0001':
                            rangeField1 = parcel.ParcelReader.readLong(rangeHeader, p);
                            break;
                        case '\u0002':
                            rangeField2 = parcel.ParcelReader.readLong(rangeHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(rangeHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(rangeEnd, p);
                return new auth.TimeRange(rangeField1, rangeField2);
            case 20:
                int compositeEnd = parcel.ParcelReader.readHeader(p);
                ArrayList compositeField1 = null;
                auth.ProfileData compositeField2 = null;
                String compositeField3 = null;
                records.ActionData compositeField4 = null;
                auth.AuthCredentialBundle compositeField5 = null;
                ArrayList compositeField6 = null;
                while (p.dataPosition() < compositeEnd) {
                    int compositeHeader = p.readInt();
                    char compositeId = (char) compositeHeader;
                    switch(compositeId) {
                        case '\u0001':
                            compositeField1 = parcel.ParcelReader.readTypedList(p, compositeHeader, records.ItemEntry.CREATOR);
                            break;
                        case '\u0002':
                            compositeField2 = (auth.ProfileData)parcel.ParcelReader.readParcelable(p, compositeHeader, auth.ProfileData.CREATOR);
                            break;
                        case '\u0003':
                            compositeField3 = parcel.ParcelReader.readString(compositeHeader, p);
                            break;
                        case '\u0004':
                            compositeField4 = (records.ActionData)parcel.ParcelReader.readParcelable(p, compositeHeader, records.ActionData.CREATOR);
                            break;
                        case '\u0005':
                            compositeField5 = (auth.AuthCredentialBundle)parcel.ParcelReader.readParcelable(p, compositeHeader, auth.AuthCredentialBundle.CREATOR);
                            break;
                        case '\u0006':
                            compositeField6 = parcel.ParcelReader.readTypedList(p, compositeHeader, records.ItemDetail.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(compositeHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(compositeEnd, p);
                return new auth.CompositeRecord(compositeField1, compositeField2, compositeField3, compositeField4, compositeField5, compositeField6);
            case 21:
                int profileEnd = parcel.ParcelReader.readHeader(p);
                String profileField1 = null;
                String profileField2 = null;
                ArrayList profileField3 = null;
                ArrayList profileField4 = null;
                auth.AuthCredentialBundle profileField5 = null;
                while (p.dataPosition() < profileEnd) {
                    int profileHeader = p.readInt();
                    char profileId = (char) profileHeader;
                    switch(profileId) {
                        case '\u0001':
                            profileField1 = parcel.ParcelReader.readString(profileHeader, p);
                            break;
                        case '\u0002':
                            profileField2 = parcel.ParcelReader.readString(profileHeader, p);
                            break;
                        case '\u0003':
                            profileField3 = parcel.ParcelReader.readTypedList(p, profileHeader, records.ItemEntry.CREATOR);
                            break;
                        case '\u0004':
                            profileField4 = parcel.ParcelReader.readTypedList(p, profileHeader, records.ItemDetail.CREATOR);
                            break;
                        case '\u0005':
                            profileField5 = (auth.AuthCredentialBundle)parcel.ParcelReader.readParcelable(p, profileHeader, auth.AuthCredentialBundle.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(profileHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(profileEnd, p);
                return new auth.ProfileData(profileField1, profileField2, profileField3, profileField4, profileField5);
            case 22:
                int groupEnd = parcel.ParcelReader.readHeader(p);
                ArrayList groupField1 = null;
                ArrayList groupField2 = null;
                while (p.dataPosition() < groupEnd) {
                    int groupHeader = p.readInt();
                    char groupId = (char) groupHeader;
                    switch(groupId) {
                        case '\u0001':
                            groupField1 = parcel.ParcelReader.readTypedList(p, groupHeader, records.ItemEntry.CREATOR);
                            break;
                        case '\u0002':
                            groupField2 = parcel.ParcelReader.readTypedList(p, groupHeader, records.ItemDetail.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(groupHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(groupEnd, p);
                return new auth.ItemGroup(groupField1, groupField2);
            case 23:
                int sessionEnd = parcel.ParcelReader.readHeader(p);
                String sessionField1 = null;
                String sessionField2 = null;
                boolean sessionField3 = false;
                while (p.dataPosition() < sessionEnd) {
                    int sessionHeader = p.readInt();
                    char sessionId = (char) sessionHeader;
                    switch(sessionId) {
                        case '\u0001':
                            sessionField1 = parcel.ParcelReader.readString(sessionHeader, p);
                            break;
                        case '\u0002':
                            sessionField2 = parcel.ParcelReader.readString(sessionHeader, p);
                            break;
                        case '\u0003':
                            sessionField3 = parcel.ParcelReader.readBoolean(sessionHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(sessionHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(sessionEnd, p);
                return new auth.SessionToken(sessionField1, sessionField2, sessionField3);
            case 24:
                int sessionBundleEnd = parcel.ParcelReader.readHeader(p);
                auth.AuthCredentialBundle sessionBundleField1 = null;
                auth.SessionToken sessionBundleField2 = null;
                records.ActionData sessionBundleField3 = null;
                while (p.dataPosition() < sessionBundleEnd) {
                    int sessionBundleHeader = p.readInt();
                    char sessionBundleId = (char) sessionBundleHeader;
                    switch(sessionBundleId) {
                        case '\u0001':
                            sessionBundleField1 = (auth.AuthCredentialBundle)parcel.ParcelReader.readParcelable(p, sessionBundleHeader, auth.AuthCredentialBundle.CREATOR);
                            break;
                        case '\u0002':
                            sessionBundleField2 = (auth.SessionToken)parcel.ParcelReader.readParcelable(p, sessionBundleHeader, auth.SessionToken.CREATOR);
                            break;
                        case '\u0003':
                            sessionBundleField3 = (records.ActionData)parcel.ParcelReader.readParcelable(p, sessionBundleHeader, records.ActionData.CREATOR);
                            break;
                        default:
                            parcel.ParcelReader.skipField(sessionBundleHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(sessionBundleEnd, p);
                return new auth.SessionBundle(sessionBundleField1, sessionBundleField2, sessionBundleField3);
            case 25:
                int titleEnd = parcel.ParcelReader.readHeader(p);
                String titleField1 = null;
                while (p.dataPosition() < titleEnd) {
                    int titleHeader = p.readInt();
                    char titleId = (char) titleHeader;
                    switch(titleId) {
                        case '\u0001':
                            titleField1 = parcel.ParcelReader.readString(titleHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(titleHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(titleEnd, p);
                return new records.TitleHolder(titleField1);
            case 26:
                int contentEnd = parcel.ParcelReader.readHeader(p);
                String contentField1 = null;
                String contentField2 = null;
                while (p.dataPosition() < contentEnd) {
                    int contentHeader = p.readInt();
                    char contentId = (char) contentHeader;
                    switch(contentId) {
                        case '\u0001':
                            contentField1 = parcel.ParcelReader.readString(contentHeader, p);
                            break;
                        case '\u0002':
                            contentField2 = parcel.ParcelReader.readString(contentHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(contentHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(contentEnd, p);
                return new records.ContentRecord(contentField1, contentField2);
            case 27:
                int flagsEnd = parcel.ParcelReader.readHeader(p);
                String flagsField1 = null;
                String flagsField2 = null;
                String flagsField4 = null;
                String flagsField6 = null;
                boolean flagsField5 = false;
                while (p.dataPosition() < flagsEnd) {
                    int flagsHeader = p.readInt();
                    char flagsId = (char) flagsHeader;
                    switch(flagsId) {
                        case '\u0001':
                            flagsField1 = parcel.ParcelReader.readString(flagsHeader, p);
                            break;
                        case '\u0002':
                            flagsField2 = parcel.ParcelReader.readString(flagsHeader, p);
                            break;
                        case '\u0004':
                            flagsField4 = parcel.ParcelReader.readString(flagsHeader, p);
                            break;
                        case '\u0005':
                            flagsField5 = parcel.ParcelReader.readBoolean(flagsHeader, p);
                            break;
                        case '\u0006':
                            flagsField6 = parcel.ParcelReader.readString(flagsHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(flagsHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(flagsEnd, p);
                return new records.FlagSet(flagsField5, flagsField1, flagsField2, flagsField4, flagsField6);
            case 28:
                int itemEnd = parcel.ParcelReader.readHeader(p);
                long itemField3 = 0;
                String itemField1 = null;
                String itemField2 = null;
                String itemField4 = null;
                while (p.dataPosition() < itemEnd) {
                    int itemHeader = p.readInt();
                    char itemId = (char) itemHeader;
                    switch(itemId) {
                        case '\u0001':
                            itemField1 = parcel.ParcelReader.readString(itemHeader, p);
                            break;
                        case '\u0002':
                            itemField2 = parcel.ParcelReader.readString(itemHeader, p);
                            break;
                        case '\u0003':
                            itemField3 = parcel.ParcelReader.readLong(itemHeader, p);
                            break;
                        case '\u0004':
                            itemField4 = parcel.ParcelReader.readString(itemHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(itemHeader, p);
                            break;
                    }
                }
                parcel.ParcelReader.verifyEnd(itemEnd, p);
                return new records.ItemEntry(itemField3, itemField1, itemField2, itemField4);
            default:
                int fallbackEnd = parcel.ParcelReader.readHeader(p);
                String fallbackField1 = null;
                while (p.dataPosition() < fallbackEnd) {
                    int fallbackHeader = p.readInt();
                    char fallbackId = (char) fallbackHeader;
                    switch(fallbackId) {
                        case '\u0001':
                            fallbackField1 = parcel.ParcelReader.readString(fallbackHeader, p);
                            break;
                        default:
                            parcel.ParcelReader.skipField(fallbackHeader, p);
                            break;
                    }
                }

                parcel.ParcelReader.verifyEnd(fallbackEnd, p);
                return new records.DefaultHolder(fallbackField1);
        }
    }
    @Override
    public Object[] newArray(int size) {
        switch (this.type) {
            case 0: return new BundleHolder[size];
            case 1: return new ProviderInfo[size];
            case 2: return new ProviderRecord[size];
            case 3: return new TimedEvent[size];
            case 4: return new SensorReading[size];
            case 5: return new DeviceConfig[size];
            case 6: return new service.ServiceRequest[size];
            case 7: return new service.ServiceTokenInfo[size];
            case 8: return new service.ServiceResponse[size];
            case 9: return new service.ServiceStatus[size];
            case 10: return new entry.ParcelableEntry[size];
            case 11: return new com.google.android.material.datepicker.c_2[size];
            case 12: return new com.google.android.material.datepicker.d_2[size];
            case 13: return new com.google.android.material.datepicker.o_2[size];
            case 14: return new payload.PayloadBlock[size];
            case 15: return new com.google.android.material.timepicker.g_2[size];
            case 16: return new ReviewInfo[size];
            case 17: return new auth.AccountInfo[size];
            case 18: return new auth.AuthCredentialBundle[size];
            case 19: return new auth.TimeRange[size];
            case 20: return new auth.CompositeRecord[size];
            case 21: return new auth.ProfileData[size];
            case 22: return new auth.ItemGroup[size];
            case 23: return new auth.SessionToken[size];
            case 24: return new auth.SessionBundle[size];
            case 25: return new records.TitleHolder[size];
            case 26: return new records.ContentRecord[size];
            case 27: return new records.FlagSet[size];
            case 28: return new records.ItemEntry[size];
            default: return new records.DefaultHolder[size];
        }
    }
}
