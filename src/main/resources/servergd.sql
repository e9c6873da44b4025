-- Server of ship models read by ServerGD and the DAOs of dao/server_dao. The DAOs read columns by
-- position, so the column order matters. Sample: two ships, the first permitted to the app user.
DROP TABLE IF EXISTS permisoBuque, rowControl, posicion, bay, buque;

CREATE TABLE buque (id INT PRIMARY KEY AUTO_INCREMENT, imo VARCHAR(20), callSign VARCHAR(20),
    nombre VARCHAR(100), eslora INT, gt INT, numBays INT);
CREATE TABLE bay (codigo INT PRIMARY KEY AUTO_INCREMENT, nombre INT, rowsBodega INT, rowsCubierta INT,
    tiersBodega INT, tiersCubierta INT, isPrincipal BOOLEAN, isAdmite40 BOOLEAN, tierIniBodega INT,
    tierIniCubierta INT, codBuque INT);
CREATE TABLE posicion (codigo INT PRIMARY KEY AUTO_INCREMENT, bay INT, row_ INT, tier INT, isLeg BOOLEAN,
    codBuque INT);
CREATE TABLE rowControl (id INT PRIMARY KEY AUTO_INCREMENT, bay INT, row_ INT, stCapacity INT,
    st40Capacity INT, hcCapacity INT, codBuque INT, bodega BOOLEAN);
CREATE TABLE permisoBuque (id INT PRIMARY KEY AUTO_INCREMENT, idBuque INT, user VARCHAR(100));

INSERT INTO buque VALUES (1, '9111111', 'SVRA', 'SERVER SHIP A', 120, 900, 2),
    (2, '9222222', 'SVRB', 'SERVER SHIP B', 150, 1000, 2);
-- Bay 1 takes 40' containers with bay 3 behind it; one row and one tier in hold and on deck.
INSERT INTO bay VALUES (1, 1, 1, 1, 1, 1, TRUE, TRUE, 2, 80, 1), (2, 3, 1, 1, 1, 1, FALSE, FALSE, 2, 80, 1),
    (3, 1, 1, 1, 1, 1, TRUE, TRUE, 2, 80, 2), (4, 3, 1, 1, 1, 1, FALSE, FALSE, 2, 80, 2);
INSERT INTO posicion VALUES (1, 1, 0, 2, FALSE, 1), (2, 1, 0, 80, FALSE, 1), (3, 3, 0, 2, FALSE, 1),
    (4, 3, 0, 80, FALSE, 1), (5, 1, 0, 2, FALSE, 2), (6, 1, 0, 80, FALSE, 2), (7, 3, 0, 2, FALSE, 2),
    (8, 3, 0, 80, FALSE, 2);
INSERT INTO rowControl VALUES (1, 1, 0, 90000, 90000, 3, 1, TRUE), (2, 1, 0, 60000, 60000, 4, 1, FALSE),
    (3, 3, 0, 90000, 90000, 3, 1, TRUE), (4, 3, 0, 60000, 60000, 4, 1, FALSE),
    (5, 1, 0, 90000, 90000, 3, 2, TRUE), (6, 1, 0, 60000, 60000, 4, 2, FALSE),
    (7, 3, 0, 90000, 90000, 3, 2, TRUE), (8, 3, 0, 60000, 60000, 4, 2, FALSE);
INSERT INTO permisoBuque VALUES (1, 1, 'usuario@correo.example'), (2, 2, 'otro@correo.example');
