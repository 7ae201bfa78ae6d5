package com.misaza.base_module.base_class;

/**
 * Common type of the events the app posts on the EventBus.
 */
public class BaseEvent {
}
