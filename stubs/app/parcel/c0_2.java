// Stand-in for Play Billing's AcknowledgePurchaseParams (R8 name app.parcel.c0_2): a = purchase token.
package app.parcel;

public final class c0_2 {
    public String a;
}
