/*
 * Lists three states and, nested inside, four triggers; each enum is typed through the state and
 * event marker interfaces.
 */
package com.obdario;

import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;

enum PermissionsActivityState implements StateEnum {
    INSTRUCTIONS,
    PERMISSIONS_REQUESTED,
    DONE;

    enum Trigger implements EventEnum {
        CONTINUE_CLICKED,
        USER_RESPONDED,
        PAUSE,
        RESUME;
    }
}
