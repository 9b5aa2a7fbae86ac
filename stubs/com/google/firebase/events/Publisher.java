// Stand-in for an outside library's publisher interface.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}
