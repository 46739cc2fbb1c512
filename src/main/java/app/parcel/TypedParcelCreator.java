package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.common.internal.q0_2;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.common.internal.t;
import com.google.android.gms.common.internal.v_2;

import challengedata.ChallengeBlock;
import challengedata.ChallengeKey;
import challengedata.ChallengeLink;
import challengedata.ChallengeMeta;
import challengedata.ChallengeResult;

import challenges.ChallengeItem;
import challenges.ChallengeList;
import challenges.ChallengeResponse;

import tokens.AuthToken;
import tokens.TokenBundle;
import tokens.TokenInfo;

import binders.BinderHolder;

import signin.ScopeEntry;

import java.util.ArrayList;

import sensors.SensorProvider;
import sensors.SensorReading;
import sensors.SensorRecord;

import readers.ParcelReader;

import writers.ParcelWriter;

import providers.ProofRequest;
import providers.ProviderEvent;
import providers.ProviderInfo;
import providers.ProviderRecord;
import providers.ProviderStatus;

/**
 * One creator for many parcelable types; {@link #type} selects which type is read and which array is made.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Set once in the constructor and read by both newArray and createFromParcel, so one instance
    * always yields arrays and objects of the same class. Values 0 to 28 pick specific classes;
    * every other int, negative ones included, falls to the SensorRecord branch of both switches.
    */
   public final int type;

   /**
    * Serializes params as one object, with fields whose ids and kinds match what case 16 of
    * createFromParcel reads. Ints go at ids 1, 2, 3 and 13, strings at 4 and 15, and a binder at
    * 5. Typed arrays go at 6, 10 and 11, a bundle at 7, a parcelable at 8, and booleans at 12 and
    * 14. Id 9 is neither written here nor read there.
    */
   public static void writeParams(j_2 params, Parcel parcel, int flags) {
      // headerStart is kept until finishObjectHeader; every field written between the two calls
      // belongs to this object.
      int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeIntField(parcel, 1, params.a);
      ParcelWriter.writeIntField(parcel, 2, params.b);
      ParcelWriter.writeIntField(parcel, 3, params.c);
      ParcelWriter.writeStringField(parcel, 4, params.d, false);
      ParcelWriter.writeBinderField(parcel, 5, params.e);
      // flags is forwarded to each typed array and parcelable write, so nested objects are written
      // with the same flags the caller passed in.
      ParcelWriter.writeTypedArrayField(parcel, 6, params.f, flags);
      ParcelWriter.writeBundleField(parcel, 7, params.i, false);
      ParcelWriter.writeParcelableField(parcel, 8, params.v, flags, false);
      ParcelWriter.writeTypedArrayField(parcel, 10, params.w, flags);
      ParcelWriter.writeTypedArrayField(parcel, 11, params.x, flags);
      ParcelWriter.writeBooleanField(parcel, 12, params.y);
      ParcelWriter.writeIntField(parcel, 13, params.z);
      ParcelWriter.writeBooleanField(parcel, 14, params.A);
      ParcelWriter.writeStringField(parcel, 15, params.B, false);
      // Closes the object begun at headerStart; a field added to this method has to be written
      // before this call to land inside that object.
      ParcelWriter.finishObjectHeader(headerStart, parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new GoogleSignInAccount[size];
         case 1:
            return new GoogleSignInOptions[size];
         case 2:
            return new SignInAccount[size];
         case 3:
            return new TokenInfo[size];
         case 4:
            return new AuthToken[size];
         case 5:
            return new TokenBundle[size];
         case 6:
            return new BinderHolder[size];
         case 7:
            return new Scope[size];
         case 8:
            return new Status[size];
         case 9:
            return new v_2[size];
         case 10:
            return new q_2[size];
         case 11:
            return new c0_2[size];
         case 12:
            return new d0_2[size];
         case 13:
            return new t[size];
         case 14:
            return new q0_2[size];
         case 15:
            return new i_2[size];
         case 16:
            return new j_2[size];
         case 17:
            return new ChallengeResponse[size];
         case 18:
            return new ChallengeList[size];
         case 19:
            return new ChallengeItem[size];
         case 20:
            return new ChallengeMeta[size];
         case 21:
            return new ChallengeBlock[size];
         case 22:
            return new ChallengeLink[size];
         case 23:
            return new ChallengeResult[size];
         case 24:
            return new ProofRequest[size];
         case 25:
            return new ProviderEvent[size];
         case 26:
            return new ProviderInfo[size];
         case 27:
            return new ProviderStatus[size];
         case 28:
            return new ProviderRecord[size];
         // Reached for any type outside 0 to 28, matching the default branch of createFromParcel,
         // so the two methods agree for every int value.
         default:
            return new SensorRecord[size];
      }
   }

   /**
    * type is stored without any range check; an out-of-range value is not rejected but selects
    * SensorRecord in both methods.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int type = this.type;
      // These locals are shared by several branches for their common int, string, list, account
      // and similar fields. Only one branch runs per call, so no value carries over between types,
      // and a branch whose field is absent passes null or 0.
      PendingIntent pendingIntent = null;
      ChallengeKey challengeKey = null;
      ChallengeList challengeList = null;
      Bundle bundle = null;
      Account account = null;
      GoogleSignInAccount signInAccount = null;
      ArrayList list = null;
      String text = null;
      int number = 0;
      switch (type) {
         case 0: {
            // end bounds the loop below; each read or skip consumes one whole field, so the
            // position moves forward until the loop condition fails.
            int end = ParcelReader.readHeader(parcel);
            long expirationTime = 0L;
            String id = null;
            String idToken = null;
            String email = null;
            String displayName = null;
            Uri photoUrl = null;
            String serverAuthCode = null;
            String obfuscatedId = null;
            ArrayList scopes = null;
            String givenName = null;
            String familyName = null;
            int versionCode = 0;

            // Stops at the object's end rather than at the end of the parcel, so data that follows
            // this object, such as the rest of an enclosing object, is left for the caller.
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Casting to char keeps only the low 16 bits as the field id, because char is an
               // unsigned 16-bit type. For example, a header of 0x00050003 dispatches as field 3.
               // The full header is still passed to each read helper.
               switch ((char) header) {
                  case 1:
                     versionCode = ParcelReader.readIntField(header, parcel);
                     break;
                  case 2:
                     id = ParcelReader.readStringField(header, parcel);
                     break;
                  case 3:
                     idToken = ParcelReader.readStringField(header, parcel);
                     break;
                  case 4:
                     email = ParcelReader.readStringField(header, parcel);
                     break;
                  case 5:
                     displayName = ParcelReader.readStringField(header, parcel);
                     break;
                  case 6:
                     photoUrl = (Uri) ParcelReader.readParcelableField(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     serverAuthCode = ParcelReader.readStringField(header, parcel);
                     break;
                  case 8:
                     expirationTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 9:
                     obfuscatedId = ParcelReader.readStringField(header, parcel);
                     break;
                  case 10:
                     scopes = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
                     break;
                  case 11:
                     givenName = ParcelReader.readStringField(header, parcel);
                     break;
                  case 12:
                     familyName = ParcelReader.readStringField(header, parcel);
                     break;
                  // An id this branch has no case for, such as 13, is skipped instead of rejected,
                  // so it does not stop the remaining fields from being read.
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            // checkEnd is given end only after the loop has consumed every field up to it. A new
            // branch needs the same readHeader, loop and checkEnd shape so the parcel is left
            // positioned for whatever follows.
            ParcelReader.checkEnd(end, parcel);
            // Arguments are passed in field-id order 1 to 12; a missing expirationTime stays 0L,
            // and missing strings, photoUrl and scopes stay null.
            return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                  expirationTime, obfuscatedId, scopes, givenName, familyName);
         }
         // Builds GoogleSignInOptions from ids 1 to 10; the three request flags default to false
         // when their fields are absent.
         case 1: {
            int end = ParcelReader.readHeader(parcel);
            ArrayList scopes = null;
            Account optionsAccount = null;
            String serverClientId = null;
            String hostedDomain = null;
            String logSessionId = null;
            int versionCode = 0;
            boolean idTokenRequested = false;
            boolean serverAuthCodeRequested = false;
            boolean forceRefresh = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     versionCode = ParcelReader.readIntField(header, parcel);
                     break;
                  case 2:
                     scopes = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
                     break;
                  case 3:
                     optionsAccount = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                     break;
                  case 4:
                     idTokenRequested = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 5:
                     serverAuthCodeRequested = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 6:
                     forceRefresh = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 7:
                     serverClientId = ParcelReader.readStringField(header, parcel);
                     break;
                  case 8:
                     hostedDomain = ParcelReader.readStringField(header, parcel);
                     break;
                  case 9:
                     // The id 9 list goes into the shared list local, with elements decoded by
                     // ScopeEntry.CREATOR; it stays null when id 9 is missing.
                     list = ParcelReader.readTypedListField(parcel, header, ScopeEntry.CREATOR);
                     break;
                  case 10:
                     logSessionId = ParcelReader.readStringField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            // The id 9 list is not passed straight to the constructor but through
            // GoogleSignInOptions.e, so a missing id 9 sends null into that call.
            return new GoogleSignInOptions(versionCode, scopes, optionsAccount, idTokenRequested,
                  serverAuthCodeRequested, forceRefresh, serverClientId, hostedDomain, GoogleSignInOptions.e(list),
                  logSessionId);
         }
         // SignInAccount reads only ids 4, 7 and 8; ids 1 to 3, 5, 6 and any other id are skipped.
         // The nested if chain is equivalent to a switch: each test peels off one id, and a match
         // reads its field and continues the loop.
         case 2: {
            int end = ParcelReader.readHeader(parcel);
            // email and userId start as empty strings rather than null, so the constructor never
            // receives null for either when its field is absent.
            String email = "";
            String userId = "";

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 4) {
                  if (fieldId != 7) {
                     if (fieldId != 8) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     userId = ParcelReader.readStringField(header, parcel);
                     continue;
                  }
                  // The nested account is decoded by GoogleSignInAccount.CREATOR into the shared
                  // signInAccount local and stays null when id 7 is absent.
                  signInAccount = (GoogleSignInAccount) ParcelReader.readParcelableField(parcel, header,
                        GoogleSignInAccount.CREATOR);
                  continue;
               }
               email = ParcelReader.readStringField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new SignInAccount(email, signInAccount, userId);
         }
         // TokenInfo maps ids 1 to 6 onto the constructor in id order: an int, a long at id 2, a
         // string, two ints and a second string.
         case 3: {
            int end = ParcelReader.readHeader(parcel);
            long time = 0L;
            String firstText = null;
            String secondText = null;
            int versionCode = 0;
            int firstCode = 0;
            int secondCode = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     versionCode = ParcelReader.readIntField(header, parcel);
                     break;
                  case 2:
                     time = ParcelReader.readLongField(header, parcel);
                     break;
                  case 3:
                     firstText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 4:
                     firstCode = ParcelReader.readIntField(header, parcel);
                     break;
                  case 5:
                     secondCode = ParcelReader.readIntField(header, parcel);
                     break;
                  case 6:
                     secondText = ParcelReader.readStringField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            return new TokenInfo(versionCode, time, firstText, firstCode, secondCode, secondText);
         }
         // AuthToken sends id 1 to the shared number, 2 to code, 3 to the shared text and 4 to
         // tokenAccount; the constructor takes them in that same id order.
         case 4: {
            int end = ParcelReader.readHeader(parcel);
            Account tokenAccount = null;
            int code = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               // The tests nest from id 1 outward. An id matched at an outer level never reaches
               // the inner checks, and only an id that fails every test reaches skipField at the
               // center.
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        tokenAccount = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                        continue;
                     }
                     text = ParcelReader.readStringField(header, parcel);
                     continue;
                  }
                  code = ParcelReader.readIntField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new AuthToken(number, code, text, tokenAccount);
         }
         // TokenBundle reads id 1 as the int and id 2 as a list whose elements are decoded by
         // TokenInfo.CREATOR; the list stays null, not empty, when id 2 is missing.
         case 5: {
            int end = ParcelReader.readHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     ParcelReader.skipField(header, parcel);
                     continue;
                  }
                  list = ParcelReader.readTypedListField(parcel, header, TokenInfo.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new TokenBundle(number, list);
         }
         // The only branch with no object header. It reads one strong binder straight from the
         // current position, so there is no end bound, no skipping of unknown fields and no
         // checkEnd. The data for this type has to be exactly that single binder.
         case 6: {
            IBinder binder = parcel.readStrongBinder();
            return new BinderHolder(binder);
         }
         // Scope reads id 1 as the int and id 2 as the string and passes them as Scope(number,
         // text); they stay 0 and null if absent.
         case 7: {
            int end = ParcelReader.readHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     ParcelReader.skipField(header, parcel);
                     continue;
                  }
                  text = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new Scope(number, text);
         }
         // Status reads ids 1 to 4 as an int, a string, a PendingIntent and a ProofRequest, each
         // nested object decoded by its own CREATOR; the two nested ones start null.
         case 8: {
            int end = ParcelReader.readHeader(parcel);
            PendingIntent statusIntent = null;
            ProofRequest proof = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        proof = (ProofRequest) ParcelReader.readParcelableField(parcel, header, ProofRequest.CREATOR);
                        continue;
                     }
                     statusIntent = (PendingIntent) ParcelReader.readParcelableField(parcel, header,
                           PendingIntent.CREATOR);
                     continue;
                  }
                  text = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new Status(number, text, statusIntent, proof);
         }
         // v_2 takes the id 1 int and an id 2 list whose elements are read with q_2.CREATOR; the
         // list stays null if id 2 is missing.
         case 9: {
            int end = ParcelReader.readHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     ParcelReader.skipField(header, parcel);
                     continue;
                  }
                  list = ParcelReader.readTypedListField(parcel, header, q_2.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new v_2(number, list);
         }
         // q_2 reads ids 1 to 9 and passes them in id order: three ints, two longs, two strings,
         // then two more ints.
         case 10: {
            int end = ParcelReader.readHeader(parcel);
            long startTime = 0L;
            long endTime = 0L;
            String firstText = null;
            String secondText = null;
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            int fourthValue = 0;
            // fifthValue starts at -1 rather than 0, so when id 9 is absent the constructor
            // receives -1; the other eight values fall back to 0 or null.
            int fifthValue = -1;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 2:
                     secondValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 3:
                     thirdValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 4:
                     startTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 5:
                     endTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 6:
                     firstText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 7:
                     secondText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 8:
                     fourthValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 9:
                     fifthValue = ParcelReader.readIntField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            return new q_2(firstValue, secondValue, thirdValue, startTime, endTime, firstText, secondText, fourthValue,
                  fifthValue);
         }
         // c0_2 sends id 1 to the shared number, 2 to the shared account, 3 to sessionId and 4 to
         // a nested GoogleSignInAccount, and passes them in that order.
         case 11: {
            int end = ParcelReader.readHeader(parcel);
            GoogleSignInAccount requestSignInAccount = null;
            int sessionId = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        requestSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelableField(parcel, header,
                              GoogleSignInAccount.CREATOR);
                        continue;
                     }
                     sessionId = ParcelReader.readIntField(header, parcel);
                     continue;
                  }
                  account = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new c0_2(number, account, sessionId, requestSignInAccount);
         }
         // d0_2 reads id 1 as an int, 2 as a binder via readBinderField, 3 as a ProofRequest, and
         // 4 and 5 as booleans. Unlike case 6, the binder here is one field inside a headed
         // object.
         case 12: {
            int end = ParcelReader.readHeader(parcel);
            IBinder binder = null;
            ProofRequest proof = null;
            int versionCode = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           if (fieldId != 5) {
                              ParcelReader.skipField(header, parcel);
                              continue;
                           }
                           secondFlag = ParcelReader.readBooleanField(header, parcel);
                           continue;
                        }
                        firstFlag = ParcelReader.readBooleanField(header, parcel);
                        continue;
                     }
                     proof = (ProofRequest) ParcelReader.readParcelableField(parcel, header, ProofRequest.CREATOR);
                     continue;
                  }
                  binder = ParcelReader.readBinderField(header, parcel);
                  continue;
               }
               versionCode = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new d0_2(versionCode, binder, proof, firstFlag, secondFlag);
         }
         // t reads id 1 as an int, 2 and 3 as booleans and 4 and 5 as ints, passed in id order;
         // all five default to 0 or false.
         case 13: {
            int end = ParcelReader.readHeader(parcel);
            int versionCode = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int firstValue = 0;
            int secondValue = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           if (fieldId != 5) {
                              ParcelReader.skipField(header, parcel);
                              continue;
                           }
                           secondValue = ParcelReader.readIntField(header, parcel);
                           continue;
                        }
                        firstValue = ParcelReader.readIntField(header, parcel);
                        continue;
                     }
                     secondFlag = ParcelReader.readBooleanField(header, parcel);
                     continue;
                  }
                  firstFlag = ParcelReader.readBooleanField(header, parcel);
                  continue;
               }
               versionCode = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new t(versionCode, firstFlag, secondFlag, firstValue, secondValue);
         }
         // q0_2 reads id 1 as a Bundle into the shared bundle, 2 as a ProviderEvent array, 3 as
         // the shared number and 4 as a nested i_2; the constructor follows ids 1 to 4.
         case 14: {
            int end = ParcelReader.readHeader(parcel);
            ProviderEvent[] events = null;
            i_2 config = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        config = (i_2) ParcelReader.readParcelableField(parcel, header, i_2.CREATOR);
                        continue;
                     }
                     number = ParcelReader.readIntField(header, parcel);
                     continue;
                  }
                  // The cast succeeds only if the returned array is a ProviderEvent[] at runtime;
                  // any other array class throws ClassCastException here.
                  events = (ProviderEvent[]) ParcelReader.readTypedArrayField(parcel, header, ProviderEvent.CREATOR);
                  continue;
               }
               bundle = ParcelReader.readBundleField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new q0_2(bundle, events, number, config);
         }
         // i_2 reads id 1 as a nested t, 2 and 3 as booleans, 4 and 6 as int arrays, and 5 as an
         // int count. The constructor takes them in id order except that count, id 5, comes
         // between the two arrays, as the ids place it.
         case 15: {
            int end = ParcelReader.readHeader(parcel);
            t rootConfig = null;
            int[] firstValues = null;
            int[] secondValues = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int count = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     rootConfig = (t) ParcelReader.readParcelableField(parcel, header, t.CREATOR);
                     break;
                  case 2:
                     firstFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 3:
                     secondFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 4:
                     firstValues = ParcelReader.readIntArrayField(header, parcel);
                     break;
                  case 5:
                     count = ParcelReader.readIntField(header, parcel);
                     break;
                  case 6:
                     secondValues = ParcelReader.readIntArrayField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            return new i_2(rootConfig, firstFlag, secondFlag, firstValues, count, secondValues);
         }
         // Reads what writeParams writes, field for field. There is no case for id 9, so such a
         // field goes to skipField like any unknown id.
         case 16: {
            int end = ParcelReader.readHeader(parcel);
            // The array fields start from j_2.C and j_2.D instead of null, and extras starts from
            // a new Bundle. A missing id 6, 7, 10 or 11 therefore leaves those starting values,
            // not null.
            Scope[] scopes = j_2.C;
            Bundle extras = new Bundle();
            ProviderEvent[] events = j_2.D;
            // otherEvents starts as the same array reference as events. If neither id 10 nor id 11
            // appears, both constructor arguments share one array; reading either field replaces
            // only its own local.
            ProviderEvent[] otherEvents = events;
            String callingPackage = null;
            IBinder binder = null;
            Account requestAccount = null;
            String attributionTag = null;
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            boolean firstFlag = false;
            int fourthValue = 0;
            boolean secondFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 2:
                     secondValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 3:
                     thirdValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 4:
                     callingPackage = ParcelReader.readStringField(header, parcel);
                     break;
                  case 5:
                     binder = ParcelReader.readBinderField(header, parcel);
                     break;
                  case 6:
                     scopes = (Scope[]) ParcelReader.readTypedArrayField(parcel, header, Scope.CREATOR);
                     break;
                  case 7:
                     extras = ParcelReader.readBundleField(header, parcel);
                     break;
                  case 8:
                     requestAccount = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                     break;
                  case 10:
                     events = (ProviderEvent[]) ParcelReader.readTypedArrayField(parcel, header, ProviderEvent.CREATOR);
                     break;
                  case 11:
                     otherEvents = (ProviderEvent[]) ParcelReader.readTypedArrayField(parcel, header,
                           ProviderEvent.CREATOR);
                     break;
                  case 12:
                     firstFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 13:
                     fourthValue = ParcelReader.readIntField(header, parcel);
                     break;
                  case 14:
                     secondFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 15:
                     attributionTag = ParcelReader.readStringField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            // Fourteen arguments in id order, with id 9 the only gap, matching writeParams.
            return new j_2(firstValue, secondValue, thirdValue, callingPackage, binder, scopes, extras, requestAccount,
                  events, otherEvents, firstFlag, fourthValue, secondFlag, attributionTag);
         }
         // ChallengeResponse reads id 1 into the shared number and id 2 as a nested ChallengeList
         // decoded by ChallengeList.CREATOR.
         case 17: {
            int end = ParcelReader.readHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     ParcelReader.skipField(header, parcel);
                     continue;
                  }
                  challengeList = (ChallengeList) ParcelReader.readParcelableField(parcel, header, ChallengeList.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ChallengeResponse(number, challengeList);
         }
         // ChallengeList reads id 1 as the int and id 2 as a list of ChallengeItem elements.
         case 18: {
            int end = ParcelReader.readHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     ParcelReader.skipField(header, parcel);
                     continue;
                  }
                  list = ParcelReader.readTypedListField(parcel, header, ChallengeItem.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            // The constructor takes the list first and the int second, the reverse of their id
            // order.
            return new ChallengeList(list, number);
         }
         // ChallengeItem reads id 1 into the shared number, 2 into the shared text and 3 into
         // itemValue, and passes them in id order.
         case 19: {
            int end = ParcelReader.readHeader(parcel);
            int itemValue = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     itemValue = ParcelReader.readIntField(header, parcel);
                     continue;
                  }
                  text = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ChallengeItem(number, text, itemValue);
         }
         // ChallengeMeta reads id 1 as the int, 2 as a string and 3 as a nested ChallengeKey.
         case 20: {
            int end = ParcelReader.readHeader(parcel);
            String metaText = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     challengeKey = (ChallengeKey) ParcelReader.readParcelableField(parcel, header, ChallengeKey.CREATOR);
                     continue;
                  }
                  metaText = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            // The arguments are reversed from id order: the key comes first and the int last.
            return new ChallengeMeta(challengeKey, metaText, number);
         }
         // ChallengeBlock reads id 1 as the int, 2 as a list of ChallengeLink and 3 as the string.
         // The constructor order is int, string, list, so the values from ids 2 and 3 swap places.
         case 21: {
            int end = ParcelReader.readHeader(parcel);
            ArrayList links = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     text = ParcelReader.readStringField(header, parcel);
                     continue;
                  }
                  links = ParcelReader.readTypedListField(parcel, header, ChallengeLink.CREATOR);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ChallengeBlock(number, text, links);
         }
         // ChallengeLink reads id 1 as the int, 2 as the string and 3 as a list of ChallengeMeta,
         // and passes them in id order.
         case 22: {
            int end = ParcelReader.readHeader(parcel);
            ArrayList metas = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     metas = ParcelReader.readTypedListField(parcel, header, ChallengeMeta.CREATOR);
                     continue;
                  }
                  text = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ChallengeLink(number, text, metas);
         }
         // ChallengeResult reads id 1 as the int, 2 as a run of raw bytes held in a separate
         // Parcel and 3 as a nested ChallengeBlock.
         case 23: {
            int end = ParcelReader.readHeader(parcel);
            Parcel rawParcel = null;
            ChallengeBlock block = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     block = (ChallengeBlock) ParcelReader.readParcelableField(parcel, header, ChallengeBlock.CREATOR);
                     continue;
                  }
                  // Copy the embedded bytes into a parcel of their own and skip past them.
                  int size = ParcelReader.readSizeField(header, parcel);
                  // start is taken after readSizeField returns, so it marks the first byte of the
                  // embedded data, and the copy below begins there.
                  int start = parcel.dataPosition();
                  // A zero size gives a null Parcel rather than an empty one; there are no bytes
                  // to move past, so the position is left as is. A later id 2 with size 0 also
                  // resets an earlier copy to null.
                  if (size == 0) {
                     rawParcel = null;
                     continue;
                  }
                  // appendFrom copies size bytes beginning at start into the new Parcel; with
                  // start 120 and size 16, bytes 120 to 135 are copied.
                  rawParcel = Parcel.obtain();
                  rawParcel.appendFrom(parcel, start, size);
                  // The position is set to start + size, 136 in that example, so the loop reads
                  // the next header and not the copied bytes.
                  parcel.setDataPosition(start + size);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ChallengeResult(number, rawParcel, block);
         }
         // ProofRequest reads id 1 into the shared number, 2 as a second int, 3 as a PendingIntent
         // into the shared pendingIntent and 4 as a message, and passes them in that order.
         case 24: {
            int end = ParcelReader.readHeader(parcel);
            String message = null;
            int code = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        message = ParcelReader.readStringField(header, parcel);
                        continue;
                     }
                     pendingIntent = (PendingIntent) ParcelReader.readParcelableField(parcel, header,
                           PendingIntent.CREATOR);
                     continue;
                  }
                  code = ParcelReader.readIntField(header, parcel);
                  continue;
               }
               number = ParcelReader.readIntField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ProofRequest(number, code, pendingIntent, message);
         }
         // ProviderEvent reads id 1 as the string, 2 as the int and 3 as a long; the constructor
         // order is int, long, string.
         case 25: {
            int end = ParcelReader.readHeader(parcel);
            // version starts at -1L, so an event read without id 3 carries -1 instead of 0.
            long version = -1L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                        continue;
                     }
                     version = ParcelReader.readLongField(header, parcel);
                     continue;
                  }
                  number = ParcelReader.readIntField(header, parcel);
                  continue;
               }
               text = ParcelReader.readStringField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ProviderEvent(number, version, text);
         }
         // ProviderInfo reads id 1 as a name, 2 and 3 as booleans, 4 as a binder, and 5 and 6 as
         // booleans, passed in id order; all four flags default to false.
         case 26: {
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            IBinder binder = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            boolean fourthFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     name = ParcelReader.readStringField(header, parcel);
                     break;
                  case 2:
                     firstFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 3:
                     secondFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 4:
                     binder = ParcelReader.readBinderField(header, parcel);
                     break;
                  case 5:
                     thirdFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 6:
                     fourthFlag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            return new ProviderInfo(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
         }
         // ProviderStatus reads id 1 as a boolean, 2 as the string, 3 as the shared number and 4
         // as statusValue. The constructor takes number, statusValue, text, flag, so the id 1
         // boolean goes last.
         case 27: {
            int end = ParcelReader.readHeader(parcel);
            int statusValue = 0;
            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        statusValue = ParcelReader.readIntField(header, parcel);
                        continue;
                     }
                     number = ParcelReader.readIntField(header, parcel);
                     continue;
                  }
                  text = ParcelReader.readStringField(header, parcel);
                  continue;
               }
               flag = ParcelReader.readBooleanField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ProviderStatus(number, statusValue, text, flag);
         }
         // ProviderRecord reads id 1 as the string, 2 as a binder, 3 as a boolean kept in the
         // shared int number and 4 as another boolean.
         case 28: {
            int end = ParcelReader.readHeader(parcel);
            IBinder binder = null;
            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           ParcelReader.skipField(header, parcel);
                           continue;
                        }
                        flag = ParcelReader.readBooleanField(header, parcel);
                        continue;
                     }
                     // The boolean is stored in the int as 1 or 0 and turned back with number != 0
                     // at construction, so an absent id 3 gives false.
                     number = ParcelReader.readBooleanField(header, parcel) ? 1 : 0;
                     continue;
                  }
                  binder = ParcelReader.readBinderField(header, parcel);
                  continue;
               }
               text = ParcelReader.readStringField(header, parcel);
            }

            ParcelReader.checkEnd(end, parcel);
            return new ProviderRecord(text, binder, number != 0, flag);
         }
         // Every type outside 0 to 28 lands here, matching newArray. SensorRecord reads ids 2 to
         // 12 in constructor order. There is no case for id 1, so a field with that id is skipped
         // like any unknown one.
         default: {
            int end = ParcelReader.readHeader(parcel);
            long firstTime = 0L;
            long secondTime = 0L;
            long thirdTime = 0L;
            String firstText = null;
            String secondText = null;
            SensorReading reading = null;
            String thirdText = null;
            SensorProvider firstProvider = null;
            SensorProvider secondProvider = null;
            SensorProvider thirdProvider = null;
            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2:
                     firstText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 3:
                     secondText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 4:
                     reading = (SensorReading) ParcelReader.readParcelableField(parcel, header, SensorReading.CREATOR);
                     break;
                  case 5:
                     firstTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 6:
                     flag = ParcelReader.readBooleanField(header, parcel);
                     break;
                  case 7:
                     thirdText = ParcelReader.readStringField(header, parcel);
                     break;
                  case 8:
                     firstProvider = (SensorProvider) ParcelReader.readParcelableField(parcel, header,
                           SensorProvider.CREATOR);
                     break;
                  case 9:
                     secondTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 10:
                     secondProvider = (SensorProvider) ParcelReader.readParcelableField(parcel, header,
                           SensorProvider.CREATOR);
                     break;
                  case 11:
                     thirdTime = ParcelReader.readLongField(header, parcel);
                     break;
                  case 12:
                     thirdProvider = (SensorProvider) ParcelReader.readParcelableField(parcel, header,
                           SensorProvider.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.checkEnd(end, parcel);
            // A missing reading or provider stays null, a missing time stays 0L and a missing flag
            // stays false.
            return new SensorRecord(firstText, secondText, reading, firstTime, flag, thirdText, firstProvider,
                  secondTime, secondProvider, thirdTime, thirdProvider);
         }
      }
   }
}
