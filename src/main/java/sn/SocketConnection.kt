package sn

/** The skill chat socket connection an event came on (its listeners keep the latest one). */
class SocketConnection
