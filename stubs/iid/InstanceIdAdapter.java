// Stand-in for an Instance ID adapter.
package iid;

import com.google.firebase.iid.FirebaseInstanceId;

import idprovider.InstanceIdSource;

public class InstanceIdAdapter implements InstanceIdSource {
    public FirebaseInstanceId instanceId;
}
